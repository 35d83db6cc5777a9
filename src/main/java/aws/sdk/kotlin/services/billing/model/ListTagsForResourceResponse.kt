/*
 * Holds the tag list returned when listing a resource's tags as an immutable value built only
 * through the nested Builder. invoke and copy run a block on a builder, then build hands it to the
 * private constructor, which reads each field once.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListTagsForResourceResponse private constructor(builder: Builder) {
    /**
     * A list containing the key-value pairs of resource tags
     */
    public val resourceTags: List<aws.sdk.kotlin.services.billing.model.ResourceTag>? = builder.resourceTags

    public companion object {
        /**
         * Runs the block on a fresh builder, so an empty block yields an instance whose
         * resourceTags is null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): ListTagsForResourceResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListTagsForResourceResponse(")
        append("resourceTags=$resourceTags")
        append(")")
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, which keeps hashCode consistent with equals, where two null
        // lists count as equal.
        var result = resourceTags?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListTagsForResourceResponse

        if (resourceTags != other.resourceTags) return false

        return true
    }

    /**
     * Starts from this instance's values, so the new object shares the same list reference unless
     * the block assigns another.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ListTagsForResourceResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * A list containing the key-value pairs of resource tags
         */
        public var resourceTags: List<aws.sdk.kotlin.services.billing.model.ResourceTag>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListTagsForResourceResponse) : this() {
            this.resourceTags = x.resourceTags
        }

        @PublishedApi
        internal fun build(): ListTagsForResourceResponse = ListTagsForResourceResponse(this)

        // Makes no changes here, since resourceTags may stay null when built.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
