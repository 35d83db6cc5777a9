/*
 * The kinds of billing view as a closed set: one singleton object per known wire string, plus
 * SdkUnknown, which keeps any other string verbatim. fromValue matches exactly and case-sensitively.
 */
package aws.sdk.kotlin.services.billing.model

sealed class BillingViewType {
    object BillingGroup : BillingViewType() {
        override val value: String = "BILLING_GROUP"

        override fun toString(): String = "BillingGroup"
    }

    object BillingTransfer : BillingViewType() {
        override val value: String = "BILLING_TRANSFER"

        override fun toString(): String = "BillingTransfer"
    }

    object BillingTransferShowback : BillingViewType() {
        override val value: String = "BILLING_TRANSFER_SHOWBACK"

        override fun toString(): String = "BillingTransferShowback"
    }

    object Custom : BillingViewType() {
        override val value: String = "CUSTOM"

        override fun toString(): String = "Custom"
    }

    object Primary : BillingViewType() {
        override val value: String = "PRIMARY"

        override fun toString(): String = "Primary"
    }

    /**
     * Keeps an unrecognised string so that value returns it unchanged.
     */
    data class SdkUnknown(override val value: String) : BillingViewType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        public fun fromValue(`value`: String): BillingViewType = when (value) {
            "PRIMARY" -> Primary
            "BILLING_GROUP" -> BillingGroup
            "CUSTOM" -> Custom
            "BILLING_TRANSFER" -> BillingTransfer
            "BILLING_TRANSFER_SHOWBACK" -> BillingTransferShowback
            else -> SdkUnknown(value)
        }

        /**
         * The known values only; SdkUnknown never appears here.
         */
        public fun values(): List<BillingViewType> = values

        // Known values, built once on first use
        private val values: List<BillingViewType> by lazy {
            listOf(
                BillingGroup,
                BillingTransfer,
                BillingTransferShowback,
                Custom,
                Primary,
            )
        }
    }

    /**
     * Returns the string representation of this value.
     */
    abstract val value: String
}
