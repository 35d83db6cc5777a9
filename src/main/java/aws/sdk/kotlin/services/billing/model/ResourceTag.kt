/*
 * Holds the ResourceTag values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Pairs a required tag key with an optional value as an immutable value. The constructor rejects a
 * Builder whose key is null, so every built tag has a key. Builders come from invoke or copy, and
 * correctErrors can fill a missing key before build runs.
 */
class ResourceTag private constructor(builder: Builder) {
    /**
     * When the key was never set, requireNotNull throws IllegalArgumentException with this
     * message. For example, ResourceTag { value = "x" } throws here.
     */
    val key: String = requireNotNull(builder.key) { "A non-null value must be provided for key" }
    val value: String? = builder.value

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ResourceTag = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ResourceTag(")
        append("key=$key,")
        append("value=$value")
        append(")")
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ResourceTag

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    inline fun copy(block: Builder.() -> kotlin.Unit = {}): ResourceTag = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var key: String? = null
        var value: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ResourceTag) : this() {
            this.key = x.key
            this.value = x.value
        }

        @PublishedApi
        internal fun build(): ResourceTag = ResourceTag(this)

        internal fun correctErrors(): Builder {
            // Replaces a null key with an empty string, so a later build passes the key check. A
            // key that is already set is kept as it is.
            if (key == null) { key = "" }
            return this
        }
    }
}
