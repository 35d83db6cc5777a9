/*
 * Holds the ListBillingViewsResponse values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Both fields are optional, so a response with no list and no token builds.
 */
class ListBillingViewsResponse private constructor(builder: Builder) {
    /**
     * null and an empty list are different values: equals treats them as unequal, and hashCode
     * gives 0 for null but 1 for an empty list.
     */
    val billingViews: List<BillingViewListElement>? = builder.billingViews
    val nextToken: String? = builder.nextToken

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ListBillingViewsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListBillingViewsResponse(")
        append("billingViews=$billingViews,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        var result = (billingViews?.hashCode() ?: 0)
        // For example, billingViews null and nextToken "a" give 31 * 0 + 97 = 97.
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListBillingViewsResponse

        if (billingViews != other.billingViews) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * The copy holds the same list reference as the original.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListBillingViewsResponse = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var billingViews: List<BillingViewListElement>? = null
        var nextToken: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListBillingViewsResponse) : this() {
            this.billingViews = x.billingViews
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListBillingViewsResponse = ListBillingViewsResponse(this)

        // No defaults are applied, so a missing list stays null rather than becoming empty.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
