/*
 * Converts credit status strings to the Disabled or Enabled singletons and back through value. Any
 * other string is kept in SdkUnknown, so unexpected responses still parse.
 */
package aws.sdk.kotlin.services.billing.model

sealed class CreditStatus {
    abstract val value: kotlin.String

    object Disabled : CreditStatus() {
        override val value: kotlin.String = "DISABLED"
        override fun toString(): kotlin.String = "Disabled"
    }

    object Enabled : CreditStatus() {
        override val value: kotlin.String = "ENABLED"
        override fun toString(): kotlin.String = "Enabled"
    }

    /**
     * An SDK-defined fallback that cannot be represented as a sealed [CreditStatus] hierarchy member.
     */
    data class SdkUnknown(override val value: kotlin.String) : CreditStatus()

    companion object {
        /**
         * Each unknown input makes a new SdkUnknown. Because it is a data class, two of them with
         * the same string compare equal.
         */
        fun fromValue(value: String) = when(value) {
            "DISABLED" -> Disabled
            "ENABLED" -> Enabled
            else -> SdkUnknown(value)
        }

        private val values: List<CreditStatus> by lazy { listOf(Disabled, Enabled) }

        fun values(): List<CreditStatus> = values
    }
}
