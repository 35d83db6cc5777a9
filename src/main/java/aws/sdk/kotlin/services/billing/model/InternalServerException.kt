/*
 * The service failed while handling the request. Built only through the Builder, with invoke, copy
 * or the error deserializer; the message is also passed to BillingException.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

class InternalServerException private constructor(builder: Builder) : BillingException(builder.message) {
    override val message: String? = builder.message

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): InternalServerException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("InternalServerException(")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InternalServerException

        if (message != other.message) return false

        return true
    }

    inline fun copy(block: Builder.() -> kotlin.Unit = {}): InternalServerException = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var message: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: InternalServerException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): InternalServerException = InternalServerException(this)

        // Returns the builder as is: a missing message stays null.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
