/*
 * Holds the ListTagsForResourceRequest values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Wraps one optional resourceArn string as an immutable value whose equality, hash and text all
 * come from that field. It is created by invoke or copy, and both run a Builder through build into
 * the private constructor.
 */
class ListTagsForResourceRequest private constructor(builder: Builder) {
    val resourceArn: String? = builder.resourceArn

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ListTagsForResourceRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListTagsForResourceRequest(")
        append("resourceArn=$resourceArn")
        append(")")
    }

    /**
     * The hash is resourceArn's own hash, or 0 when it is null, so two requests with the same ARN
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = (resourceArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListTagsForResourceRequest

        if (resourceArn != other.resourceArn) return false

        return true
    }

    inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListTagsForResourceRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var resourceArn: String? = null

        @PublishedApi
        internal constructor()
        // Seeds the Builder from an existing request for copy. It carries PublishedApi because a
        // public inline function may call an internal member only when it has this mark.
        @PublishedApi
        internal constructor(x: ListTagsForResourceRequest) : this() {
            this.resourceArn = x.resourceArn
        }

        @PublishedApi
        internal fun build(): ListTagsForResourceRequest = ListTagsForResourceRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
