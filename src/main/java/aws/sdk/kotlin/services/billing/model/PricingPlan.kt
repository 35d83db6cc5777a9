/*
 * Holds a pricing plan's description, dates, charge and discount text and its list of tiers as an
 * immutable value. Instances come only from the nested Builder: invoke or copy run a block on a
 * builder, and build hands it to the private constructor, which copies each field once. Every
 * field may be null except tiers, which the constructor insists on. correctErrors can be run
 * before build to fill tiers with an empty list.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Reading builder.tiers through requireNotNull means construction throws IllegalArgumentException
 * with the message below when tiers was never set. The other nine fields pass through as they are,
 * null included.
 */
public class PricingPlan private constructor(builder: Builder) {
    /**
     * A description of your pricing plan.
     */
    public val description: String? = builder.description

    /**
     * Whether the plan discount applies to the minimum charge.
     */
    public val discountAppliesToMinimumCharge: Boolean? = builder.discountAppliesToMinimumCharge

    /**
     * The date the pricing plan ends.
     */
    public val endDate: aws.smithy.kotlin.runtime.time.Instant? = builder.endDate

    /**
     * The minimum charge of the pricing plan.
     */
    public val minimumCharge: String? = builder.minimumCharge

    /**
     * The name of your pricing plan.
     */
    public val name: String? = builder.name

    /**
     * The discount percentage of the pricing plan.
     */
    public val planDiscountPercent: String? = builder.planDiscountPercent

    /**
     * A unique string used to identify the pricing plan.
     */
    public val pricingPlanId: String? = builder.pricingPlanId

    /**
     * The date when the pricing plan became active.
     */
    public val startDate: aws.smithy.kotlin.runtime.time.Instant? = builder.startDate

    /**
     * This option lets a user decide whether to use tiered billing over a normal billing schedule.
     */
    public val tiered: String? = builder.tiered

    /**
     * Contains the cost information associated with the tiers.
     */
    public val tiers: List<aws.sdk.kotlin.services.billing.model.PricingPlanTier> = requireNotNull(builder.tiers) { "A non-null value must be provided for tiers" }

    public companion object {
        /**
         * An empty block leaves tiers null, so this call throws unless the block sets tiers.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): PricingPlan = Builder().apply(block).build()
    }

    /**
     * Prints every field in declaration order and shows unset ones as null.
     */
    override fun toString(): String = buildString {
        append("PricingPlan(")
        append("description=$description,")
        append("discountAppliesToMinimumCharge=$discountAppliesToMinimumCharge,")
        append("endDate=$endDate,")
        append("minimumCharge=$minimumCharge,")
        append("name=$name,")
        append("planDiscountPercent=$planDiscountPercent,")
        append("pricingPlanId=$pricingPlanId,")
        append("startDate=$startDate,")
        append("tiered=$tiered,")
        append("tiers=$tiers")
        append(")")
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and each null adds 0. For example,
     * with all nullable fields null and tiers empty, result stays 0 through the first nine steps,
     * and the empty list's hash of 1 gives 31 * 0 + 1 = 1.
     */
    override fun hashCode(): Int {
        var result = description?.hashCode() ?: 0
        result = 31 * result + (discountAppliesToMinimumCharge?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (minimumCharge?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (planDiscountPercent?.hashCode() ?: 0)
        result = 31 * result + (pricingPlanId?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (tiered?.hashCode() ?: 0)
        // tiers is non-null by construction, so it needs no null fallback.
        result = 31 * result + (tiers.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, then compares every field, so equal objects also produce
        // equal hashCode values.
        if (other == null || this::class != other::class) return false

        other as PricingPlan

        if (description != other.description) return false
        if (discountAppliesToMinimumCharge != other.discountAppliesToMinimumCharge) return false
        if (endDate != other.endDate) return false
        if (minimumCharge != other.minimumCharge) return false
        if (name != other.name) return false
        if (planDiscountPercent != other.planDiscountPercent) return false
        if (pricingPlanId != other.pricingPlanId) return false
        if (startDate != other.startDate) return false
        if (tiered != other.tiered) return false
        // List equality compares elements in order, so the same tiers in another order make the
        // plans unequal.
        if (tiers != other.tiers) return false

        return true
    }

    /**
     * The builder starts with tiers already set from this instance, so the copy builds unless the
     * block sets tiers to null. Lists and Instants are shared by reference.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): PricingPlan = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * A description of your pricing plan.
         */
        public var description: String? = null

        /**
         * Whether the plan discount applies to the minimum charge.
         */
        public var discountAppliesToMinimumCharge: Boolean? = null

        /**
         * The date the pricing plan ends.
         */
        public var endDate: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The minimum charge of the pricing plan.
         */
        public var minimumCharge: String? = null

        /**
         * The name of your pricing plan.
         */
        public var name: String? = null

        /**
         * The discount percentage of the pricing plan.
         */
        public var planDiscountPercent: String? = null

        /**
         * A unique string used to identify the pricing plan.
         */
        public var pricingPlanId: String? = null

        /**
         * The date when the pricing plan became active.
         */
        public var startDate: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * This option lets a user decide whether to use tiered billing over a normal billing schedule.
         */
        public var tiered: String? = null

        /**
         * Contains the cost information associated with the tiers.
         */
        public var tiers: List<aws.sdk.kotlin.services.billing.model.PricingPlanTier>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PricingPlan) : this() {
            this.description = x.description
            this.discountAppliesToMinimumCharge = x.discountAppliesToMinimumCharge
            this.endDate = x.endDate
            this.minimumCharge = x.minimumCharge
            this.name = x.name
            this.planDiscountPercent = x.planDiscountPercent
            this.pricingPlanId = x.pricingPlanId
            this.startDate = x.startDate
            this.tiered = x.tiered
            this.tiers = x.tiers
        }

        // Throws through the constructor if tiers is still null; call correctErrors first to avoid
        // that.
        @PublishedApi
        internal fun build(): PricingPlan = PricingPlan(this)

        // Replaces a missing tiers with an empty list so that a following build succeeds. All
        // other fields are left as they are, null included.
        internal fun correctErrors(): Builder = apply {
            if (tiers == null) {
                tiers = emptyList()
            }
        }
    }
}
