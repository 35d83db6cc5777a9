/*
 * Holds the GetBillingViewResponse values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetBillingViewResponse private constructor(builder: Builder) {
    /**
     * billingView may be null; nothing here rejects a response without one, so readers of this
     * property must handle null.
     */
    val billingView: BillingViewElement? = builder.billingView

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GetBillingViewResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetBillingViewResponse(")
        append("billingView=$billingView")
        append(")")
    }

    override fun hashCode(): Int {
        // Uses BillingViewElement's hashCode, or 0 when billingView is null, so a response with no
        // view hashes to 0.
        var result = (billingView?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetBillingViewResponse

        // Equality rests entirely on BillingViewElement's equals; two responses with no view are
        // equal.
        if (billingView != other.billingView) return false

        return true
    }

    inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetBillingViewResponse = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var billingView: BillingViewElement? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetBillingViewResponse) : this() {
            // The copy holds the same BillingViewElement reference as the original.
            this.billingView = x.billingView
        }

        @PublishedApi
        internal fun build(): GetBillingViewResponse = GetBillingViewResponse(this)

        // No field is required, so the builder comes back unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
