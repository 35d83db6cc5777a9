/*
 * Holds the TagResourceRequest values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Carries an optional resource ARN and an optional list of ResourceTag values as an immutable
 * request, with equality, hash and text taken from both. invoke and copy fill a Builder, and build
 * passes it to the private constructor.
 */
class TagResourceRequest private constructor(builder: Builder) {
    val resourceArn: String? = builder.resourceArn
    /**
     * List equality compares the ResourceTag elements in order through ResourceTag.equals. The
     * same tags in a different order therefore make unequal requests.
     */
    val resourceTags: List<ResourceTag>? = builder.resourceTags

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): TagResourceRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TagResourceRequest(")
        append("resourceArn=$resourceArn,")
        append("resourceTags=$resourceTags")
        append(")")
    }

    override fun hashCode(): Int {
        var result = (resourceArn?.hashCode() ?: 0)
        result = 31 * result + (resourceTags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TagResourceRequest

        if (resourceArn != other.resourceArn) return false
        if (resourceTags != other.resourceTags) return false

        return true
    }

    inline fun copy(block: Builder.() -> kotlin.Unit = {}): TagResourceRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var resourceArn: String? = null
        var resourceTags: List<ResourceTag>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: TagResourceRequest) : this() {
            this.resourceArn = x.resourceArn
            // Takes over the same list reference, so copy starts from the very list the source
            // request holds.
            this.resourceTags = x.resourceTags
        }

        @PublishedApi
        internal fun build(): TagResourceRequest = TagResourceRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
