/*
 * The input failed to satisfy the service's constraints. Built only through the Builder, with
 * invoke, copy or the error deserializer; the message is also passed to BillingException.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

class ValidationException private constructor(builder: Builder) : BillingException(builder.message) {
    override val message: String? = builder.message
    val reason: ValidationExceptionReason? = builder.reason

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ValidationException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ValidationException(")
        append("message=$message,")
        append("reason=$reason")
        append(")")
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ValidationException

        if (message != other.message) return false
        if (reason != other.reason) return false

        return true
    }

    inline fun copy(block: Builder.() -> kotlin.Unit = {}): ValidationException = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var message: String? = null
        var reason: ValidationExceptionReason? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ValidationException) : this() {
            this.message = x.message
            this.reason = x.reason
        }

        @PublishedApi
        internal fun build(): ValidationException = ValidationException(this)

        // Returns the builder as is: a missing message stays null.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
