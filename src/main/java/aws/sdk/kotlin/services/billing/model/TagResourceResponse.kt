/*
 * Holds the TagResourceResponse values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Represents a result with no fields. Any two instances compare equal and share one hash, and
 * invoke and copy still go through a Builder whose block has nothing to set.
 */
class TagResourceResponse private constructor(builder: Builder) {
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): TagResourceResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TagResourceResponse(")
        append(")")
    }

    override fun hashCode(): Int {
        // With no fields to fold, the hash is the class's own hash. This matches equals, which
        // treats any two instances as equal.
        return this::class.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        return true
    }

    inline fun copy(block: Builder.() -> kotlin.Unit = {}): TagResourceResponse = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        @PublishedApi
        internal constructor()
        // Ignores its argument because there is no field to read, so copy yields a fresh instance
        // equal to the original.
        @PublishedApi
        internal constructor(x: TagResourceResponse) : this()

        @PublishedApi
        internal fun build(): TagResourceResponse = TagResourceResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
