/*
 * Defines an immutable response record whose twelve properties are filled only through its nested
 * Builder. A caller fills a Builder, either a fresh one through the companion invoke or one seeded
 * from an existing instance through copy. build() then hands the builder to the private
 * constructor, which reads each property once. Four of the properties are required: the
 * constructor throws if any of them is still null, unless correctErrors() ran first and filled
 * them with empty defaults. equals, hashCode and toString all walk the same twelve properties in
 * the same order.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * The private constructor means instances come only from Builder.build(), so every required-field
 * check below runs for each instance.
 */
class GetEnterpriseSupportContractDetailsResponse private constructor(builder: Builder) {

    val additionalSupportCharge: List<AdditionalCharge>? = builder.additionalSupportCharge

    val additionalSupportEligibleUsageSpend: List<AdditionalCharge>? = builder.additionalSupportEligibleUsageSpend

    /**
     * requireNotNull throws IllegalArgumentException with this message when the builder left the
     * field null; an empty list is accepted.
     */
    val chargedPayerAccountIds: List<ChargeAccount> = requireNotNull(builder.chargedPayerAccountIds) { "A non-null value must be provided for chargedPayerAccountIds" }

    val contractPayerAccountIds: List<ContractAccount> = requireNotNull(builder.contractPayerAccountIds) { "A non-null value must be provided for contractPayerAccountIds" }

    /**
     * Nullable, so null is a third state distinct from false, and equals treats a null value and
     * false as different.
     */
    val isContractActive: Boolean? = builder.isContractActive

    val pricingPlans: List<PricingPlan> = requireNotNull(builder.pricingPlans) { "A non-null value must be provided for pricingPlans" }

    /**
     * Any non-null string passes this check, including the empty string that correctErrors()
     * supplies.
     */
    val supportAllocationMethod: String = requireNotNull(builder.supportAllocationMethod) { "A non-null value must be provided for supportAllocationMethod" }

    val supportProrateStartDate: Instant? = builder.supportProrateStartDate

    val supportReservedInstanceAmortizationStartDate: Instant? = builder.supportReservedInstanceAmortizationStartDate

    val supportReservedInstanceTreatmentMethod: String? = builder.supportReservedInstanceTreatmentMethod

    val supportSavingsPlansAmortizationStartDate: Instant? = builder.supportSavingsPlansAmortizationStartDate

    val supportSavingsPlansTreatmentMethod: String? = builder.supportSavingsPlansTreatmentMethod

    companion object {
        /**
         * Lets callers write the class name followed by a lambda: it creates a fresh all-null
         * Builder, runs the block on it, and builds. The call throws if the block leaves any
         * required field unset.
         */
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    /**
     * Nulls print as "null" and lists print through their own toString, so the output shows unset
     * optional fields explicitly.
     */
    override fun toString() = buildString() {
        append("GetEnterpriseSupportContractDetailsResponse(")
        append("additionalSupportCharge=$additionalSupportCharge,")
        append("additionalSupportEligibleUsageSpend=$additionalSupportEligibleUsageSpend,")
        append("chargedPayerAccountIds=$chargedPayerAccountIds,")
        append("contractPayerAccountIds=$contractPayerAccountIds,")
        append("isContractActive=$isContractActive,")
        append("pricingPlans=$pricingPlans,")
        append("supportAllocationMethod=$supportAllocationMethod,")
        append("supportProrateStartDate=$supportProrateStartDate,")
        append("supportReservedInstanceAmortizationStartDate=$supportReservedInstanceAmortizationStartDate,")
        append("supportReservedInstanceTreatmentMethod=$supportReservedInstanceTreatmentMethod,")
        append("supportSavingsPlansAmortizationStartDate=$supportSavingsPlansAmortizationStartDate,")
        append("supportSavingsPlansTreatmentMethod=$supportSavingsPlansTreatmentMethod")
        append(")")
    }

    override fun hashCode(): Int {
        // Each null optional field contributes 0 before the next multiply by 31. For example, if
        // the first two fields are null, result is 0 after this line and 0 after the next. It
        // becomes chargedPayerAccountIds.hashCode() after the third step.
        var result = additionalSupportCharge?.hashCode() ?: 0
        result = 31 * result + (additionalSupportEligibleUsageSpend?.hashCode() ?: 0)
        result = 31 * result + (chargedPayerAccountIds.hashCode())
        result = 31 * result + (contractPayerAccountIds.hashCode())
        result = 31 * result + (isContractActive?.hashCode() ?: 0)
        result = 31 * result + (pricingPlans.hashCode())
        result = 31 * result + (supportAllocationMethod.hashCode())
        result = 31 * result + (supportProrateStartDate?.hashCode() ?: 0)
        result = 31 * result + (supportReservedInstanceAmortizationStartDate?.hashCode() ?: 0)
        result = 31 * result + (supportReservedInstanceTreatmentMethod?.hashCode() ?: 0)
        result = 31 * result + (supportSavingsPlansAmortizationStartDate?.hashCode() ?: 0)
        result = 31 * result + (supportSavingsPlansTreatmentMethod?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes rather than using an is-check, so an instance of any
        // other class is never equal to this one.
        if (other == null || this::class != other::class) return false

        other as GetEnterpriseSupportContractDetailsResponse

        // List fields compare element by element through List.equals, so two distinct lists with
        // equal elements in the same order count as equal.
        if (additionalSupportCharge != other.additionalSupportCharge) return false
        if (additionalSupportEligibleUsageSpend != other.additionalSupportEligibleUsageSpend) return false
        if (chargedPayerAccountIds != other.chargedPayerAccountIds) return false
        if (contractPayerAccountIds != other.contractPayerAccountIds) return false
        if (isContractActive != other.isContractActive) return false
        if (pricingPlans != other.pricingPlans) return false
        if (supportAllocationMethod != other.supportAllocationMethod) return false
        if (supportProrateStartDate != other.supportProrateStartDate) return false
        if (supportReservedInstanceAmortizationStartDate != other.supportReservedInstanceAmortizationStartDate) return false
        if (supportReservedInstanceTreatmentMethod != other.supportReservedInstanceTreatmentMethod) return false
        if (supportSavingsPlansAmortizationStartDate != other.supportSavingsPlansAmortizationStartDate) return false
        if (supportSavingsPlansTreatmentMethod != other.supportSavingsPlansTreatmentMethod) return false

        return true
    }

    /**
     * The builder starts with every value of this instance, so the block changes only what it
     * assigns. The default empty block yields a new instance equal to this one. Lists are passed
     * by reference, so the new instance holds the same list objects.
     */
    inline fun copy(block: Builder.() -> Unit = {}): GetEnterpriseSupportContractDetailsResponse {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    @SdkDsl
    class Builder {
        /**
         * Every builder field starts null, including the required ones, so a builder can be filled
         * in any order; the required checks happen only when build() runs.
         */
        var additionalSupportCharge: List<AdditionalCharge>? = null

        var additionalSupportEligibleUsageSpend: List<AdditionalCharge>? = null

        var chargedPayerAccountIds: List<ChargeAccount>? = null

        var contractPayerAccountIds: List<ContractAccount>? = null

        var isContractActive: Boolean? = null

        var pricingPlans: List<PricingPlan>? = null

        var supportAllocationMethod: String? = null

        var supportProrateStartDate: Instant? = null

        var supportReservedInstanceAmortizationStartDate: Instant? = null

        var supportReservedInstanceTreatmentMethod: String? = null

        var supportSavingsPlansAmortizationStartDate: Instant? = null

        var supportSavingsPlansTreatmentMethod: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetEnterpriseSupportContractDetailsResponse) : this() {
            this.additionalSupportCharge = x.additionalSupportCharge
            this.additionalSupportEligibleUsageSpend = x.additionalSupportEligibleUsageSpend
            this.chargedPayerAccountIds = x.chargedPayerAccountIds
            this.contractPayerAccountIds = x.contractPayerAccountIds
            this.isContractActive = x.isContractActive
            this.pricingPlans = x.pricingPlans
            this.supportAllocationMethod = x.supportAllocationMethod
            this.supportProrateStartDate = x.supportProrateStartDate
            this.supportReservedInstanceAmortizationStartDate = x.supportReservedInstanceAmortizationStartDate
            this.supportReservedInstanceTreatmentMethod = x.supportReservedInstanceTreatmentMethod
            this.supportSavingsPlansAmortizationStartDate = x.supportSavingsPlansAmortizationStartDate
            this.supportSavingsPlansTreatmentMethod = x.supportSavingsPlansTreatmentMethod
        }

        @PublishedApi
        internal fun build(): GetEnterpriseSupportContractDetailsResponse = GetEnterpriseSupportContractDetailsResponse(this)

        /**
         * Fills only the four required fields that are still null, using empty lists and an empty
         * string, so that a following build() cannot throw. Optional fields stay null. It returns
         * the same builder, so a chained correctErrors().build() works.
         */
        internal fun correctErrors(): Builder {
            if (chargedPayerAccountIds == null) chargedPayerAccountIds = emptyList()
            if (contractPayerAccountIds == null) contractPayerAccountIds = emptyList()
            if (pricingPlans == null) pricingPlans = emptyList()
            if (supportAllocationMethod == null) supportAllocationMethod = ""
            return this
        }
    }
}
