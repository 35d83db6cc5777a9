/*
 * Holds the ListBillingViewsRequest values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Every filter and paging field is optional, so build never throws and a request with nothing set
 * is accepted by this class.
 */
class ListBillingViewsRequest private constructor(builder: Builder) {
    val activeTimeRange: ActiveTimeRange? = builder.activeTimeRange
    val arns: List<String>? = builder.arns
    /**
     * Each entry is a BillingViewType: either one of the known objects or an SdkUnknown that keeps
     * an unrecognised string. One list can mix both.
     */
    val billingViewTypes: List<BillingViewType>? = builder.billingViewTypes
    val ownerAccountId: String? = builder.ownerAccountId
    /**
     * A nullable Int: null and 0 are different values here, and both are accepted without any
     * range check.
     */
    val maxResults: Int? = builder.maxResults
    val nextToken: String? = builder.nextToken

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ListBillingViewsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListBillingViewsRequest(")
        append("activeTimeRange=$activeTimeRange,")
        append("arns=$arns,")
        append("billingViewTypes=$billingViewTypes,")
        append("ownerAccountId=$ownerAccountId,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        // Folds six fields with 31 in declaration order; an Int contributes its own value, so
        // maxResults 5 adds 5 and is then multiplied by 31 once more for nextToken.
        var result = (activeTimeRange?.hashCode() ?: 0)
        result = 31 * result + (arns?.hashCode() ?: 0)
        result = 31 * result + (billingViewTypes?.hashCode() ?: 0)
        result = 31 * result + (ownerAccountId?.hashCode() ?: 0)
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListBillingViewsRequest

        if (activeTimeRange != other.activeTimeRange) return false
        if (arns != other.arns) return false
        // BillingViewType's known values are singleton objects and SdkUnknown is a data class, so
        // two lists match when each position holds the same known object or an SdkUnknown with an
        // equal string.
        if (billingViewTypes != other.billingViewTypes) return false
        if (ownerAccountId != other.ownerAccountId) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Keeps every filter and maxResults, so copy { nextToken = token } changes only the token.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListBillingViewsRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var activeTimeRange: ActiveTimeRange? = null
        var arns: List<String>? = null
        var billingViewTypes: List<BillingViewType>? = null
        var ownerAccountId: String? = null
        var maxResults: Int? = null
        var nextToken: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListBillingViewsRequest) : this() {
            this.activeTimeRange = x.activeTimeRange
            this.arns = x.arns
            this.billingViewTypes = x.billingViewTypes
            this.ownerAccountId = x.ownerAccountId
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListBillingViewsRequest = ListBillingViewsRequest(this)

        // Nothing is required, so the builder is returned unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
