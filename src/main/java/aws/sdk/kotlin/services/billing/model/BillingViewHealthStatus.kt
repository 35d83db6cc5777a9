/*
 * Holds the BillingViewHealthStatus values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Both fields are optional. statusCode may be an SdkUnknown that carries a code outside the known
 * set. A null statusReasons and an empty list are treated as different by equals.
 */
class BillingViewHealthStatus private constructor(builder: Builder) {
    val statusCode: BillingViewStatus? = builder.statusCode
    /**
     * Equality uses List equality, so order matters: reasons [a, b] do not equal [b, a].
     */
    val statusReasons: List<String>? = builder.statusReasons

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): BillingViewHealthStatus = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BillingViewHealthStatus(")
        append("statusCode=$statusCode,")
        append("statusReasons=$statusReasons")
        append(")")
    }

    override fun hashCode(): Int {
        var result = (statusCode?.hashCode() ?: 0)
        // A null field counts as 0, so with both fields null the hash is 0.
        result = 31 * result + (statusReasons?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BillingViewHealthStatus

        if (statusCode != other.statusCode) return false
        if (statusReasons != other.statusReasons) return false

        return true
    }

    /**
     * copy keeps any field the block leaves alone.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): BillingViewHealthStatus = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var statusCode: BillingViewStatus? = null
        var statusReasons: List<String>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: BillingViewHealthStatus) : this() {
            this.statusCode = x.statusCode
            this.statusReasons = x.statusReasons
        }

        @PublishedApi
        internal fun build(): BillingViewHealthStatus = BillingViewHealthStatus(this)

        // Neither field is required, so the builder comes back unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
