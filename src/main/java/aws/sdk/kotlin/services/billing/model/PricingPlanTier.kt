/*
 * Holds one pricing tier as an immutable value that is created only through its nested Builder.
 * Callers set nullable builder properties in a DSL block, and build() passes the builder to the
 * private constructor. The constructor copies each value and, through requireNotNull, throws
 * IllegalArgumentException if any of the five required properties
 * (additionalPercentageOfAggregateCharges, aggregateChargesAdjustment, baseCharge, incremental,
 * tierMinimum) is still null. The three optional strings may stay null. equals, hashCode and
 * toString cover all eight properties, and copy goes through a Builder seeded from an existing
 * instance.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Use this data type to configure pricing tiers for your pricing rule for a pricing plan.
 */
public class PricingPlanTier private constructor(builder: Builder) {
    /**
     * Use this parameter to mathematically adjust the pricing rule for a pricing plan.
     */
    public val additionalPercentageOfAggregateCharges: kotlin.String = requireNotNull(builder.additionalPercentageOfAggregateCharges) { "A non-null value must be provided for additionalPercentageOfAggregateCharges" }
    /**
     * Use this parameter to mathematically adjust the pricing rule for a pricing plan.
     */
    public val aggregateChargesAdjustment: kotlin.String = requireNotNull(builder.aggregateChargesAdjustment) { "A non-null value must be provided for aggregateChargesAdjustment" }
    /**
     * The base charge for a specific pricing rule of a pricing plan.
     */
    public val baseCharge: kotlin.String = requireNotNull(builder.baseCharge) { "A non-null value must be provided for baseCharge" }
    /**
     * The incremental value applied for a pricing rule.
     */
    public val increment: kotlin.String? = builder.increment
    /**
     * The incremental charge for a pricing rule.
     */
    public val incrementCharge: kotlin.String? = builder.incrementCharge
    /**
     * Whether the pricing rule is incremental.
     */
    public val incremental: kotlin.Boolean = requireNotNull(builder.incremental) { "A non-null value must be provided for incremental" }
    /**
     * The tier maximum for a pricing rule.
     */
    public val tierMaximum: kotlin.String? = builder.tierMaximum
    /**
     * The tier minimum for a pricing tier.
     */
    public val tierMinimum: kotlin.String = requireNotNull(builder.tierMinimum) { "A non-null value must be provided for tierMinimum" }

    public companion object {
        /**
         * Runs the block on a fresh, empty Builder and then builds, so any required property left
         * unset makes this call throw. Properties are checked in declaration order, so
         * PricingPlanTier { baseCharge = "1" } fails first on
         * additionalPercentageOfAggregateCharges.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PricingPlanTier = Builder().apply(block).build()
    }

    /**
     * Lists all eight properties in declaration order, with no value masked, so a null optional
     * property prints as the text null.
     */
    override fun toString(): kotlin.String = buildString {
        append("PricingPlanTier(")
        append("additionalPercentageOfAggregateCharges=$additionalPercentageOfAggregateCharges,")
        append("aggregateChargesAdjustment=$aggregateChargesAdjustment,")
        append("baseCharge=$baseCharge,")
        append("increment=$increment,")
        append("incrementCharge=$incrementCharge,")
        append("incremental=$incremental,")
        append("tierMaximum=$tierMaximum,")
        append("tierMinimum=$tierMinimum")
        append(")")
    }

    /**
     * Combines the property hashes with the multiplier 31, in the same order that equals compares
     * them. A null optional property hashes to 0 through Kotlin's nullable hashCode extension, so
     * tiers that are equal under equals give the same result.
     */
    override fun hashCode(): kotlin.Int {
        var result = additionalPercentageOfAggregateCharges.hashCode()
        result = 31 * result + (aggregateChargesAdjustment.hashCode())
        result = 31 * result + (baseCharge.hashCode())
        result = 31 * result + (increment.hashCode())
        result = 31 * result + (incrementCharge.hashCode())
        result = 31 * result + (incremental.hashCode())
        result = 31 * result + (tierMaximum.hashCode())
        result = 31 * result + (tierMinimum.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing runtime classes instead of using an is check rejects any object that is not
        // exactly a PricingPlanTier, and it means the cast below cannot fail.
        if (other == null || this::class != other::class) return false

        other as PricingPlanTier

        // Compares with ==, so strings match by content and two nulls in the same optional
        // property count as equal. The first difference ends the check.
        if (additionalPercentageOfAggregateCharges != other.additionalPercentageOfAggregateCharges) return false
        if (aggregateChargesAdjustment != other.aggregateChargesAdjustment) return false
        if (baseCharge != other.baseCharge) return false
        if (increment != other.increment) return false
        if (incrementCharge != other.incrementCharge) return false
        if (incremental != other.incremental) return false
        if (tierMaximum != other.tierMaximum) return false
        if (tierMinimum != other.tierMinimum) return false

        return true
    }

    /**
     * Seeds a Builder with every current value, applies the block as overrides, and builds again,
     * so the required properties are checked again. Setting one of them to null in the block makes
     * copy throw, while the default empty block returns an equal but separate instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PricingPlanTier = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Use this parameter to mathematically adjust the pricing rule for a pricing plan.
         */
        public var additionalPercentageOfAggregateCharges: kotlin.String? = null
        /**
         * Use this parameter to mathematically adjust the pricing rule for a pricing plan.
         */
        public var aggregateChargesAdjustment: kotlin.String? = null
        /**
         * The base charge for a specific pricing rule of a pricing plan.
         */
        public var baseCharge: kotlin.String? = null
        /**
         * The incremental value applied for a pricing rule.
         */
        public var increment: kotlin.String? = null
        /**
         * The incremental charge for a pricing rule.
         */
        public var incrementCharge: kotlin.String? = null
        /**
         * Whether the pricing rule is incremental.
         */
        public var incremental: kotlin.Boolean? = null
        /**
         * The tier maximum for a pricing rule.
         */
        public var tierMaximum: kotlin.String? = null
        /**
         * The tier minimum for a pricing tier.
         */
        public var tierMinimum: kotlin.String? = null

        // Internal but marked @PublishedApi, so the public inline invoke and copy can call it from
        // code that is inlined into callers.
        @PublishedApi
        internal constructor()

        // Copies every property, null optional ones included, so a builder made from an instance
        // starts out equal to it.
        @PublishedApi
        internal constructor(x: PricingPlanTier) : this() {
            this.additionalPercentageOfAggregateCharges = x.additionalPercentageOfAggregateCharges
            this.aggregateChargesAdjustment = x.aggregateChargesAdjustment
            this.baseCharge = x.baseCharge
            this.increment = x.increment
            this.incrementCharge = x.incrementCharge
            this.incremental = x.incremental
            this.tierMaximum = x.tierMaximum
            this.tierMinimum = x.tierMinimum
        }

        // No checking happens here; all validation runs in the private constructor this calls.
        @PublishedApi
        internal fun build(): PricingPlanTier = PricingPlanTier(this)

        // Replaces each still-null required property with an empty string, or with false for
        // incremental, and returns the same builder, so a following build() cannot fail its null
        // checks. Optional properties and values that are already set are left unchanged.
        internal fun correctErrors(): Builder {
            if (additionalPercentageOfAggregateCharges == null) additionalPercentageOfAggregateCharges = ""
            if (aggregateChargesAdjustment == null) aggregateChargesAdjustment = ""
            if (baseCharge == null) baseCharge = ""
            if (incremental == null) incremental = false
            if (tierMinimum == null) tierMinimum = ""
            return this
        }
    }
}
