/*
 * The health status codes of a billing view as a closed set: one singleton object per known wire
 * string, plus SdkUnknown, which keeps any other string verbatim. fromValue matches exactly and
 * case-sensitively.
 */
package aws.sdk.kotlin.services.billing.model

sealed class BillingViewStatus {
    object Creating : BillingViewStatus() {
        override val value: String = "CREATING"

        override fun toString(): String = "Creating"
    }

    object Healthy : BillingViewStatus() {
        override val value: String = "HEALTHY"

        override fun toString(): String = "Healthy"
    }

    object Unhealthy : BillingViewStatus() {
        override val value: String = "UNHEALTHY"

        override fun toString(): String = "Unhealthy"
    }

    object Updating : BillingViewStatus() {
        override val value: String = "UPDATING"

        override fun toString(): String = "Updating"
    }

    /**
     * Keeps an unrecognised string so that value returns it unchanged.
     */
    data class SdkUnknown(override val value: String) : BillingViewStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        public fun fromValue(`value`: String): BillingViewStatus = when (value) {
            "HEALTHY" -> Healthy
            "UNHEALTHY" -> Unhealthy
            "CREATING" -> Creating
            "UPDATING" -> Updating
            else -> SdkUnknown(value)
        }

        /**
         * The known values only; SdkUnknown never appears here.
         */
        public fun values(): List<BillingViewStatus> = values

        // Known values, built once on first use
        private val values: List<BillingViewStatus> by lazy {
            listOf(
                Creating,
                Healthy,
                Unhealthy,
                Updating,
            )
        }
    }

    /**
     * Returns the string representation of this value.
     */
    abstract val value: String
}
