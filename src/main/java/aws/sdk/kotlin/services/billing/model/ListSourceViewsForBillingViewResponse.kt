/*
 * Holds the ListSourceViewsForBillingViewResponse values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Carries a list of source view strings and an optional nextToken as an immutable value, with
 * equality, hash and text built from both fields. Instances come from invoke, which fills a fresh
 * Builder, or from copy, which seeds a Builder from an existing instance. Both paths end in build,
 * which hands the Builder to the private constructor; the constructor reads each field once.
 */
class ListSourceViewsForBillingViewResponse private constructor(builder: Builder) {
    val sourceViews: List<String>? = builder.sourceViews
    val nextToken: String? = builder.nextToken

    companion object {
        /**
         * Applies the caller's block to a new Builder and builds at once, so any field the block
         * leaves unset stays null.
         */
        inline operator fun invoke(block: Builder.() -> Unit): ListSourceViewsForBillingViewResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListSourceViewsForBillingViewResponse(")
        append("sourceViews=$sourceViews,")
        append("nextToken=$nextToken")
        append(")")
    }

    /**
     * Folds the two nullable hashes with the factor 31, and a null counts as 0. With sourceViews
     * null and nextToken "a", the result is 31 * 0 + 97 = 97.
     */
    override fun hashCode(): Int {
        var result = (sourceViews?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListSourceViewsForBillingViewResponse

        if (sourceViews != other.sourceViews) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Starts from this instance's two values, lets the block overwrite any of them, and returns a
     * new object while this one stays as it was.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListSourceViewsForBillingViewResponse = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var sourceViews: List<String>? = null
        var nextToken: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListSourceViewsForBillingViewResponse) : this() {
            this.sourceViews = x.sourceViews
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListSourceViewsForBillingViewResponse = ListSourceViewsForBillingViewResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
