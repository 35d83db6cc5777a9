/*
 * Holds the GetBillingViewRequest values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The single arn property is optional, so GetBillingViewRequest { } builds with arn null instead
 * of throwing.
 */
class GetBillingViewRequest private constructor(builder: Builder) {
    val arn: String? = builder.arn

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GetBillingViewRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetBillingViewRequest(")
        append("arn=$arn")
        append(")")
    }

    override fun hashCode(): Int {
        // With one field, the hash is just that field's hash: for example 97 for arn "a", or 0
        // when arn is null.
        var result = (arn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetBillingViewRequest

        if (arn != other.arn) return false

        return true
    }

    /**
     * copy { arn = other } gives a request that differs only in arn; copy() with no block gives an
     * equal but distinct instance.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetBillingViewRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var arn: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetBillingViewRequest) : this() {
            this.arn = x.arn
        }

        @PublishedApi
        internal fun build(): GetBillingViewRequest = GetBillingViewRequest(this)

        // arn is optional here, so no placeholder is set.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
