/*
 * Holds the ListSourceViewsForBillingViewRequest values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * All three fields are optional, so the request builds even without arn; nothing here checks
 * maxResults against a range.
 */
class ListSourceViewsForBillingViewRequest private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val maxResults: Int? = builder.maxResults
    val nextToken: String? = builder.nextToken

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ListSourceViewsForBillingViewRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListSourceViewsForBillingViewRequest(")
        append("arn=$arn,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        // Example: arn "a", maxResults 10 and nextToken null give (97 * 31 + 10) * 31 + 0 = 3017 *
        // 31 = 93527.
        var result = (arn?.hashCode() ?: 0)
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListSourceViewsForBillingViewRequest

        if (arn != other.arn) return false
        // Int? values compare by value, and a null maxResults never equals a set one.
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Copies arn, maxResults and nextToken, so copy { nextToken = t } keeps the same arn and
     * maxResults.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListSourceViewsForBillingViewRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var arn: String? = null
        var maxResults: Int? = null
        var nextToken: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListSourceViewsForBillingViewRequest) : this() {
            // Copies this instance's values field by field; a property added to the class needs a
            // matching line here, or copy will drop it.
            this.arn = x.arn
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListSourceViewsForBillingViewRequest = ListSourceViewsForBillingViewRequest(this)

        // No field is required, so no placeholder values are set.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
