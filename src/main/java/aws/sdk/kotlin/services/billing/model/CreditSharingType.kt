/*
 * Maps credit sharing strings to a closed set of singleton cases. fromValue turns a raw string
 * into its case, and each case's value gives the string back. Strings outside the four known ones
 * are kept in SdkUnknown rather than rejected, so a new server value survives the round trip.
 */
package aws.sdk.kotlin.services.billing.model

sealed class CreditSharingType {
    abstract val value: kotlin.String

    object CostCategoryRule : CreditSharingType() {
        override val value: kotlin.String = "COST_CATEGORY_RULE"
        override fun toString(): kotlin.String = "CostCategoryRule"
    }

    object Custom : CreditSharingType() {
        override val value: kotlin.String = "CUSTOM"
        override fun toString(): kotlin.String = "Custom"
    }

    object Default : CreditSharingType() {
        override val value: kotlin.String = "DEFAULT"
        override fun toString(): kotlin.String = "Default"
    }

    object Disabled : CreditSharingType() {
        override val value: kotlin.String = "DISABLED"
        override fun toString(): kotlin.String = "Disabled"
    }

    /**
     * An SDK-defined fallback that cannot be represented as a sealed [CreditSharingType] hierarchy member.
     */
    data class SdkUnknown(override val value: kotlin.String) : CreditSharingType()

    companion object {
        /**
         * Matching is exact and case-sensitive, so "default" yields SdkUnknown("default"), not
         * Default.
         */
        fun fromValue(value: String) = when(value) {
            "DEFAULT" -> Default
            "COST_CATEGORY_RULE" -> CostCategoryRule
            "DISABLED" -> Disabled
            "CUSTOM" -> Custom
            else -> SdkUnknown(value)
        }

        /**
         * Lists only the four named cases and never SdkUnknown. The list is built on the first
         * call to values().
         */
        private val values: List<CreditSharingType> by lazy { listOf(CostCategoryRule, Custom, Default, Disabled) }

        fun values(): List<CreditSharingType> = values
    }
}
