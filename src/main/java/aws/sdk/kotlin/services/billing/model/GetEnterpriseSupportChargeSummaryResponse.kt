package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant
import kotlin.PublishedApi

/*
 * Holds one immutable enterprise-support charge summary of fifteen values, fourteen required and
 * one optional pricing plan, built only through the nested mutable Builder. Values flow from the
 * Builder into the private constructor, which rejects any required field left null. The companion
 * invoke and copy both run a lambda against a Builder and then call build(). correctErrors fills
 * missing required fields with placeholders so build() cannot fail. equals, hashCode and toString
 * each cover all fifteen properties in declaration order.
 */
/**
 * Property initializers run in declaration order, so construction throws IllegalArgumentException
 * for the first null required field. For example, if billDate is set but billingMonth is null, the
 * error names billingMonth. Only supportEffectivePricingPlan may be null.
 */
public class GetEnterpriseSupportChargeSummaryResponse private constructor(builder: Builder) {
    /**
     * The date of the generated bill.
     */
    public val billDate: Instant = requireNotNull(builder.billDate) { "A non-null value must be provided for billDate" }

    /**
     * The billing month.
     */
    public val billingMonth: String = requireNotNull(builder.billingMonth) { "A non-null value must be provided for billingMonth" }

    /**
     * The end date of the billing period.
     */
    public val billingPeriodEndDate: Instant = requireNotNull(builder.billingPeriodEndDate) { "A non-null value must be provided for billingPeriodEndDate" }

    /**
     * The start date of the billing period.
     */
    public val billingPeriodStartDate: Instant = requireNotNull(builder.billingPeriodStartDate) { "A non-null value must be provided for billingPeriodStartDate" }

    /**
     * Indicates whether the bill is estimated.
     */
    public val isEstimated: Boolean = requireNotNull(builder.isEstimated) { "A non-null value must be provided for isEstimated" }

    /**
     * The AWS account ID of the payer.
     */
    public val payerAccountId: String = requireNotNull(builder.payerAccountId) { "A non-null value must be provided for payerAccountId" }

    /**
     * The support charge amount for the billing period.
     */
    public val supportCharge: String = requireNotNull(builder.supportCharge) { "A non-null value must be provided for supportCharge" }

    /**
     * The percentage of spend charged for support.
     */
    public val supportChargePercentage: String = requireNotNull(builder.supportChargePercentage) { "A non-null value must be provided for supportChargePercentage" }

    /**
     * The discount applied to the support charge.
     */
    public val supportDiscount: String = requireNotNull(builder.supportDiscount) { "A non-null value must be provided for supportDiscount" }

    /**
     * The effective support pricing plan.
     */
    public val supportEffectivePricingPlan: PricingPlan? = builder.supportEffectivePricingPlan

    /**
     * The total support charge.
     */
    public val totalSupportCharge: String = requireNotNull(builder.totalSupportCharge) { "A non-null value must be provided for totalSupportCharge" }

    /**
     * The total Reserved Instance spend eligible for support charges.
     */
    public val totalSupportEligibleReservedInstanceSpend: String = requireNotNull(builder.totalSupportEligibleReservedInstanceSpend) { "A non-null value must be provided for totalSupportEligibleReservedInstanceSpend" }

    /**
     * The total Savings Plans spend eligible for support charges.
     */
    public val totalSupportEligibleSavingsPlanSpend: String = requireNotNull(builder.totalSupportEligibleSavingsPlanSpend) { "A non-null value must be provided for totalSupportEligibleSavingsPlanSpend" }

    /**
     * The total spend eligible for support charges.
     */
    public val totalSupportEligibleSpend: String = requireNotNull(builder.totalSupportEligibleSpend) { "A non-null value must be provided for totalSupportEligibleSpend" }

    /**
     * The total Usage spend eligible for support charges.
     */
    public val totalSupportEligibleUsageSpend: String = requireNotNull(builder.totalSupportEligibleUsageSpend) { "A non-null value must be provided for totalSupportEligibleUsageSpend" }

    public companion object {
        /**
         * Runs the block on a fresh Builder whose fields all start null, then validates in
         * build(). Any required field the block leaves unset makes this call throw.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetEnterpriseSupportChargeSummaryResponse = Builder().apply(block).build()
    }

    /**
     * String templates print a null pricing plan as "null" rather than skipping it.
     */
    override fun toString(): String = buildString {
        append("GetEnterpriseSupportChargeSummaryResponse(")
        append("billDate=$billDate,")
        append("billingMonth=$billingMonth,")
        append("billingPeriodEndDate=$billingPeriodEndDate,")
        append("billingPeriodStartDate=$billingPeriodStartDate,")
        append("isEstimated=$isEstimated,")
        append("payerAccountId=$payerAccountId,")
        append("supportCharge=$supportCharge,")
        append("supportChargePercentage=$supportChargePercentage,")
        append("supportDiscount=$supportDiscount,")
        append("supportEffectivePricingPlan=$supportEffectivePricingPlan,")
        append("totalSupportCharge=$totalSupportCharge,")
        append("totalSupportEligibleReservedInstanceSpend=$totalSupportEligibleReservedInstanceSpend,")
        append("totalSupportEligibleSavingsPlanSpend=$totalSupportEligibleSavingsPlanSpend,")
        append("totalSupportEligibleSpend=$totalSupportEligibleSpend,")
        // This is the last entry, so it has no trailing comma before the closing parenthesis.
        append("totalSupportEligibleUsageSpend=$totalSupportEligibleUsageSpend")
        append(")")
    }

    /**
     * Folds the property hashes with multiplier 31 in declaration order, so two objects that
     * equals treats as equal get the same hash. Int arithmetic wraps silently on overflow. With
     * just two fields a and b, the result would be 31 * hash(a) + hash(b).
     */
    override fun hashCode(): Int {
        var result = billDate.hashCode()
        result = 31 * result + (billingMonth.hashCode())
        result = 31 * result + (billingPeriodEndDate.hashCode())
        result = 31 * result + (billingPeriodStartDate.hashCode())
        result = 31 * result + (isEstimated.hashCode())
        result = 31 * result + (payerAccountId.hashCode())
        result = 31 * result + (supportCharge.hashCode())
        result = 31 * result + (supportChargePercentage.hashCode())
        result = 31 * result + (supportDiscount.hashCode())
        // A null plan contributes 0, the same as a plan whose hashCode is 0. The two objects still
        // hash alike, but equals tells them apart.
        result = 31 * result + (supportEffectivePricingPlan?.hashCode() ?: 0)
        result = 31 * result + (totalSupportCharge.hashCode())
        result = 31 * result + (totalSupportEligibleReservedInstanceSpend.hashCode())
        result = 31 * result + (totalSupportEligibleSavingsPlanSpend.hashCode())
        result = 31 * result + (totalSupportEligibleSpend.hashCode())
        result = 31 * result + (totalSupportEligibleUsageSpend.hashCode())
        return result
    }

    /**
     * Two responses are equal only when their runtime classes match exactly and every property
     * compares equal with ==. For Instant and PricingPlan, this relies on their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        // This cast cannot fail, because the class check above has already passed.
        other as GetEnterpriseSupportChargeSummaryResponse

        if (billDate != other.billDate) return false
        if (billingMonth != other.billingMonth) return false
        if (billingPeriodEndDate != other.billingPeriodEndDate) return false
        if (billingPeriodStartDate != other.billingPeriodStartDate) return false
        if (isEstimated != other.isEstimated) return false
        if (payerAccountId != other.payerAccountId) return false
        if (supportCharge != other.supportCharge) return false
        if (supportChargePercentage != other.supportChargePercentage) return false
        if (supportDiscount != other.supportDiscount) return false
        // Nullable == treats two null plans as equal and a null plan as unequal to a non-null one.
        if (supportEffectivePricingPlan != other.supportEffectivePricingPlan) return false
        if (totalSupportCharge != other.totalSupportCharge) return false
        if (totalSupportEligibleReservedInstanceSpend != other.totalSupportEligibleReservedInstanceSpend) return false
        if (totalSupportEligibleSavingsPlanSpend != other.totalSupportEligibleSavingsPlanSpend) return false
        if (totalSupportEligibleSpend != other.totalSupportEligibleSpend) return false
        if (totalSupportEligibleUsageSpend != other.totalSupportEligibleUsageSpend) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetEnterpriseSupportChargeSummaryResponse = Builder(this).apply(block).build()

    /**
     * Every field is nullable and starts at null. Nothing is checked until build(), so fields may
     * be set in any order and overwritten freely.
     */
    @SdkDsl
    public class Builder {
        /**
         * The date of the generated bill.
         */
        public var billDate: Instant? = null

        /**
         * The billing month.
         */
        public var billingMonth: String? = null

        /**
         * The end date of the billing period.
         */
        public var billingPeriodEndDate: Instant? = null

        /**
         * The start date of the billing period.
         */
        public var billingPeriodStartDate: Instant? = null

        /**
         * Indicates whether the bill is estimated.
         */
        public var isEstimated: Boolean? = null

        /**
         * The AWS account ID of the payer.
         */
        public var payerAccountId: String? = null

        /**
         * The support charge amount for the billing period.
         */
        public var supportCharge: String? = null

        /**
         * The percentage of spend charged for support.
         */
        public var supportChargePercentage: String? = null

        /**
         * The discount applied to the support charge.
         */
        public var supportDiscount: String? = null

        /**
         * The effective support pricing plan.
         */
        public var supportEffectivePricingPlan: PricingPlan? = null

        /**
         * The total support charge.
         */
        public var totalSupportCharge: String? = null

        /**
         * The total Reserved Instance spend eligible for support charges.
         */
        public var totalSupportEligibleReservedInstanceSpend: String? = null

        /**
         * The total Savings Plans spend eligible for support charges.
         */
        public var totalSupportEligibleSavingsPlanSpend: String? = null

        /**
         * The total spend eligible for support charges.
         */
        public var totalSupportEligibleSpend: String? = null

        /**
         * The total Usage spend eligible for support charges.
         */
        public var totalSupportEligibleUsageSpend: String? = null

        // Creates an empty Builder for invoke. @PublishedApi keeps it internal while letting
        // public inline code such as copy reference it.
        @PublishedApi
        internal constructor()

        // Seeds every field, including the optional plan, from an existing response. Since those
        // required values are already non-null, building without changes always succeeds.
        @PublishedApi
        internal constructor(x: GetEnterpriseSupportChargeSummaryResponse) : this() {
            // The plan assigned below is the same PricingPlan reference held by x, so the copy and
            // the original share that object.
            this.billDate = x.billDate
            this.billingMonth = x.billingMonth
            this.billingPeriodEndDate = x.billingPeriodEndDate
            this.billingPeriodStartDate = x.billingPeriodStartDate
            this.isEstimated = x.isEstimated
            this.payerAccountId = x.payerAccountId
            this.supportCharge = x.supportCharge
            this.supportChargePercentage = x.supportChargePercentage
            this.supportDiscount = x.supportDiscount
            this.supportEffectivePricingPlan = x.supportEffectivePricingPlan
            this.totalSupportCharge = x.totalSupportCharge
            this.totalSupportEligibleReservedInstanceSpend = x.totalSupportEligibleReservedInstanceSpend
            this.totalSupportEligibleSavingsPlanSpend = x.totalSupportEligibleSavingsPlanSpend
            this.totalSupportEligibleSpend = x.totalSupportEligibleSpend
            this.totalSupportEligibleUsageSpend = x.totalSupportEligibleUsageSpend
        }

        // All validation happens in the private constructor. Each call produces a new instance
        // from the Builder's current field values, so one Builder can be built more than once.
        @PublishedApi
        internal fun build(): GetEnterpriseSupportChargeSummaryResponse = GetEnterpriseSupportChargeSummaryResponse(this)

        /**
         * The effective support pricing plan.
         */
        public fun supportEffectivePricingPlan(block: PricingPlan.Builder.() -> kotlin.Unit) {
            // Builds a PricingPlan through its own invoke DSL and replaces any earlier plan
            // outright rather than merging into it.
            this.supportEffectivePricingPlan = PricingPlan.invoke(block)
        }

        // Gives each required field that is still null a placeholder and leaves fields that are
        // already set untouched. The three dates get the Unix epoch, isEstimated gets false, and
        // the ten String fields get an empty string. supportEffectivePricingPlan is left as is
        // because it may be null. The method returns this so build() can be chained. For example,
        // a Builder holding only billingMonth = "X" builds with billingMonth "X", billDate at
        // epoch zero and isEstimated false.
        internal fun correctErrors(): Builder {
            // Instant.fromEpochSeconds(0) is the instant at zero seconds past the Unix epoch. The
            // same default is used for both billing period dates below.
            if (billDate == null) billDate = Instant.fromEpochSeconds(0)
            if (billingMonth == null) billingMonth = ""
            if (billingPeriodEndDate == null) billingPeriodEndDate = Instant.fromEpochSeconds(0)
            if (billingPeriodStartDate == null) billingPeriodStartDate = Instant.fromEpochSeconds(0)
            // A missing flag becomes false, so after this call an unset flag cannot be told apart
            // from an explicit false.
            if (isEstimated == null) isEstimated = false
            if (payerAccountId == null) payerAccountId = ""
            if (supportCharge == null) supportCharge = ""
            if (supportChargePercentage == null) supportChargePercentage = ""
            if (supportDiscount == null) supportDiscount = ""
            if (totalSupportCharge == null) totalSupportCharge = ""
            if (totalSupportEligibleReservedInstanceSpend == null) totalSupportEligibleReservedInstanceSpend = ""
            if (totalSupportEligibleSavingsPlanSpend == null) totalSupportEligibleSavingsPlanSpend = ""
            if (totalSupportEligibleSpend == null) totalSupportEligibleSpend = ""
            if (totalSupportEligibleUsageSpend == null) totalSupportEligibleUsageSpend = ""
            // After this point every required field is non-null, so the requireNotNull checks in
            // the constructor all pass.
            return this
        }
    }
}
