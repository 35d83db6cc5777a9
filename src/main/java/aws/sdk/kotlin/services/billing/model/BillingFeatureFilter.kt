/*
 * Holds an optional filter name and an optional list of values, and is built only through the
 * nested Builder: the companion invoke or copy fills a Builder, then build passes it to the
 * private constructor, which reads each field once. Both fields may stay null, so building never
 * fails. equals, hashCode and toString each work on the two fields and accept nulls.
 */
package aws.sdk.kotlin.services.billing.model

/**
 * Filter request parameters.
 */
class BillingFeatureFilter private constructor(builder: Builder) {
    /**
     * Specifies the name of the element to be filtered on.
     */
    val name: BillingFeatureFilterName? = builder.name

    /**
     * Specifies a list of values for the given element to query on.
     */
    val value: List<String>? = builder.value

    companion object {
        /**
         * Invoke the DSL builder for this [BillingFeatureFilter.Builder] and return the constructed [BillingFeatureFilter]
         * instance.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.billing.model.BillingFeatureFilter {
            // Each call makes a fresh Builder, so nothing set in one DSL block carries into
            // another.
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    override fun toString(): kotlin.String = buildString {
        append("BillingFeatureFilter(")
        append("name=$name,")
        append("value=$value")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null field counts as 0, so a filter with both fields null hashes to 0, and with only
        // name null the result is just the list's hash.
        var result = name?.hashCode() ?:0
        result = 31 * result + (value?.hashCode() ?:0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing runtime classes returns false for null and for any object that is not exactly
        // this class.
        if (other == null || this::class != other::class) return false

        other as BillingFeatureFilter

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Create a copy of this [BillingFeatureFilter] with the [BillingFeatureFilter.Builder] builder inlined into the new
     * one for further modification.
     */
    inline fun copy(block: BillingFeatureFilter.Builder.() -> kotlin.Unit = {}): BillingFeatureFilter = Builder(this).apply(block).build()
    /**
     * A builder for [BillingFeatureFilter]
     */
    @aws.smithy.kotlin.runtime.SdkDsl
    class Builder {
        /**
         * Specifies the name of the element to be filtered on.
         */
        var name: BillingFeatureFilterName? = null
        /**
         * Specifies a list of values for the given element to query on.
         */
        var value: List<String>? = null

        /**
         * Construct a [BillingFeatureFilter] from a mutable [Builder] instance
         */
        @PublishedApi
        internal fun build(): BillingFeatureFilter = BillingFeatureFilter(this)

        // Returns the builder unchanged, because neither field is required and build accepts
        // nulls.
        internal fun correctErrors(): Builder {
            return this
        }

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: BillingFeatureFilter) : this() {
            // Copies references, so an instance made through copy shares the same value list
            // object with the original.
            this.name = x.name
            this.value = x.value
        }
    }
}
