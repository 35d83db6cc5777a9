/*
 * Maps the string form of a preference to a closed set of known values plus a fallback. Strings
 * the code does not recognise are kept in SdkUnknown rather than rejected.
 */
package aws.sdk.kotlin.services.billing.model

public sealed class PreferenceValue {
    public abstract val value: kotlin.String

    public object Disabled : PreferenceValue() {
        override val value: kotlin.String = "DISABLED"

        override fun toString(): kotlin.String = "Disabled"
    }

    public object Enabled : PreferenceValue() {
        override val value: kotlin.String = "ENABLED"

        override fun toString(): kotlin.String = "Enabled"
    }

    /**
     * Being a data class, two unknowns holding the same string are equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : PreferenceValue() {
        override fun toString(): kotlin.String = "SdkUnknown(${value})"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "ENABLED" gives Enabled, while "enabled" gives
         * SdkUnknown("enabled").
         */
        public fun fromValue(`value`: kotlin.String): aws.sdk.kotlin.services.billing.model.PreferenceValue = when(value) {
            "DISABLED" -> Disabled
            "ENABLED" -> Enabled
            else -> SdkUnknown(value)
        }

        public fun values(): List<aws.sdk.kotlin.services.billing.model.PreferenceValue> = values

        /**
         * Lists only the two known objects, never SdkUnknown, and is created on first use.
         */
        private val values: List<aws.sdk.kotlin.services.billing.model.PreferenceValue> by lazy {
            listOf(
                Disabled,
                Enabled,
            )
        }
    }
}
