/*
 * Holds the UntagResourceRequest values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Carries an optional resource ARN and an optional list of tag key strings as an immutable
 * request, with equality, hash and text taken from both. invoke and copy fill a Builder, and build
 * passes it to the private constructor.
 */
class UntagResourceRequest private constructor(builder: Builder) {
    val resourceArn: String? = builder.resourceArn
    /**
     * The key list is compared in element order. For example, keys ["a","b"] and ["b","a"] make
     * unequal requests.
     */
    val resourceTagKeys: List<String>? = builder.resourceTagKeys

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UntagResourceRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UntagResourceRequest(")
        append("resourceArn=$resourceArn,")
        append("resourceTagKeys=$resourceTagKeys")
        append(")")
    }

    /**
     * Starts from the ARN's hash, or 0 when it is null, then adds 31 times that to the key list's
     * hash, or 0 when the list is null.
     */
    override fun hashCode(): Int {
        var result = (resourceArn?.hashCode() ?: 0)
        result = 31 * result + (resourceTagKeys?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UntagResourceRequest

        if (resourceArn != other.resourceArn) return false
        if (resourceTagKeys != other.resourceTagKeys) return false

        return true
    }

    inline fun copy(block: Builder.() -> kotlin.Unit = {}): UntagResourceRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var resourceArn: String? = null
        var resourceTagKeys: List<String>? = null

        @PublishedApi
        internal constructor()
        // Copies both fields by reference, so copy starts from the very key list the source
        // request holds.
        @PublishedApi
        internal constructor(x: UntagResourceRequest) : this() {
            this.resourceArn = x.resourceArn
            this.resourceTagKeys = x.resourceTagKeys
        }

        @PublishedApi
        internal fun build(): UntagResourceRequest = UntagResourceRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
