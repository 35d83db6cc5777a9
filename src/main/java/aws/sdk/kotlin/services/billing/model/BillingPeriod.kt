/*
 * Holds a required month and year as plain Ints, and is built only through the nested Builder via
 * the companion invoke or copy. The private constructor checks each builder field with
 * requireNotNull, so build throws IllegalArgumentException when month or year was never set.
 * correctErrors can run first to replace missing values with 0. No range check is made, so a month
 * of 0 or 13 is accepted.
 */
package aws.sdk.kotlin.services.billing.model

/**
 * Represents a month-year combination.
 */
class BillingPeriod private constructor(builder: Builder) {
    /**
     * The month of the billing period.
     */
    val month: kotlin.Int = requireNotNull(builder.month) { "A non-null value must be provided for month" }

    /**
     * The year of the billing period.
     */
    val year: kotlin.Int = requireNotNull(builder.year) { "A non-null value must be provided for year" }

    companion object {
        /**
         * Invoke the DSL builder for this [BillingPeriod.Builder] and return the constructed [BillingPeriod]
         * instance.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.billing.model.BillingPeriod {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    override fun toString(): kotlin.String = buildString {
        append("BillingPeriod(")
        append("month=$month,")
        append("year=$year")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Example: month 3 and year 5 give 31 * 3 + 5 = 98.
        var result = month
        result = 31 * result + (year)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BillingPeriod

        // Ints compare by value, so two periods with the same month and year are equal even when
        // built separately.
        if (month != other.month) return false
        if (year != other.year) return false

        return true
    }

    /**
     * Create a copy of this [BillingPeriod] with the [BillingPeriod.Builder] builder inlined into the new
     * one for further modification.
     */
    inline fun copy(block: BillingPeriod.Builder.() -> kotlin.Unit = {}): BillingPeriod = Builder(this).apply(block).build()
    /**
     * A builder for [BillingPeriod]
     */
    @aws.smithy.kotlin.runtime.SdkDsl
    class Builder {
        /**
         * The month of the billing period.
         */
        var month: kotlin.Int? = null
        /**
         * The year of the billing period.
         */
        var year: kotlin.Int? = null

        /**
         * Construct a [BillingPeriod] from a mutable [Builder] instance
         */
        @PublishedApi
        internal fun build(): BillingPeriod = BillingPeriod(this)

        internal fun correctErrors(): Builder {
            // Fills only fields that are still null, so values already set survive, and after this
            // call build cannot fail on a missing field.
            if (month == null) month = 0
            if (year == null) year = 0
            return this
        }

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: BillingPeriod) : this() {
            this.month = x.month
            this.year = x.year
        }
    }
}
