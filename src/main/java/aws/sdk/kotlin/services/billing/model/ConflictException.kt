/*
 * The request conflicts with the current state of a resource. Built only through the Builder, with
 * invoke, copy or the error deserializer; the message is also passed to BillingException.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The message is passed to BillingException and also kept in this overriding property, so the
 * superclass and this property both read the same builder value.
 */
class ConflictException private constructor(builder: Builder) : BillingException(builder.message) {
    override val message: String? = builder.message
    val resourceId: String? = builder.resourceId
    val resourceType: String? = builder.resourceType

    companion object {
        /**
         * Creates a fresh Builder with every field null, runs the block on it, then builds; any
         * field the block leaves unset stays null.
         */
        inline operator fun invoke(block: Builder.() -> Unit): ConflictException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ConflictException(")
        append("message=$message,")
        append("resourceId=$resourceId,")
        append("resourceType=$resourceType")
        append(")")
    }

    /**
     * Only the three fields are hashed, never the stack trace or cause, so two instances thrown
     * from different places with equal fields get the same hash; a null field adds 0 before the
     * next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (resourceId?.hashCode() ?: 0)
        result = 31 * result + (resourceType?.hashCode() ?: 0)
        return result
    }

    /**
     * Checks the exact runtime class and then the same three fields that hashCode uses, so equal
     * instances always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ConflictException

        if (message != other.message) return false
        if (resourceId != other.resourceId) return false
        if (resourceType != other.resourceType) return false

        return true
    }

    /**
     * Starts from a Builder already holding this instance's three fields, so the block only needs
     * to set what changes.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): ConflictException = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var message: String? = null
        var resourceId: String? = null
        var resourceType: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ConflictException) : this() {
            this.message = x.message
            this.resourceId = x.resourceId
            this.resourceType = x.resourceType
        }

        @PublishedApi
        internal fun build(): ConflictException = ConflictException(this)

        // Returns the builder as is: a missing message stays null.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
