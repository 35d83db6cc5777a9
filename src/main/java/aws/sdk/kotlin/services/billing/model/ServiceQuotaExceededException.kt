/*
 * The request would exceed a service quota. Built only through the Builder, with invoke, copy or
 * the error deserializer; the message is also passed to BillingException.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Holds a message and optional resourceId and resourceType strings for a quota error, with
 * equality, hash and text derived from those three alone. Every instance passes through a Builder:
 * invoke starts it empty and copy starts it from an existing error. The private constructor
 * forwards the message to BillingException and then reads the three fields.
 */
class ServiceQuotaExceededException private constructor(builder: Builder) : BillingException(builder.message) {
    /**
     * Returns the Builder's message through the override, the same value passed to the superclass.
     */
    override val message: String? = builder.message
    val resourceId: String? = builder.resourceId
    val resourceType: String? = builder.resourceType

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ServiceQuotaExceededException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ServiceQuotaExceededException(")
        append("message=$message,")
        append("resourceId=$resourceId,")
        append("resourceType=$resourceType")
        append(")")
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, with null counted as 0. For
     * message "m" and both ids null, the steps give 109, then 3379, then 104749.
     */
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (resourceId?.hashCode() ?: 0)
        result = 31 * result + (resourceType?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ServiceQuotaExceededException

        if (message != other.message) return false
        if (resourceId != other.resourceId) return false
        if (resourceType != other.resourceType) return false

        return true
    }

    /**
     * Builds a separate exception from this one's values, altered only by the block, and leaves
     * this instance unchanged.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): ServiceQuotaExceededException = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var message: String? = null
        var resourceId: String? = null
        var resourceType: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ServiceQuotaExceededException) : this() {
            this.message = x.message
            this.resourceId = x.resourceId
            this.resourceType = x.resourceType
        }

        @PublishedApi
        internal fun build(): ServiceQuotaExceededException = ServiceQuotaExceededException(this)

        // Returns the builder as is: a missing message stays null.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
