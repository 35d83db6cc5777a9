/*
 * Carries the ARN returned after deleting a billing view. Unlike in the request, arn is required
 * here: the constructor throws IllegalArgumentException through requireNotNull if the builder left
 * it null. Builders are filled by the invoke DSL or by copy, which starts from an existing
 * response's ARN.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

class DeleteBillingViewResponse private constructor(builder: Builder) {
    /**
     * The Amazon resource name (ARN) of the billing view.
     */
    val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DeleteBillingViewResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteBillingViewResponse(")
        append("arn=$arn)")
    }

    override fun hashCode(): Int {
        // Needs no null fallback, because arn can never be null after construction.
        return arn.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteBillingViewResponse

        if (arn != other.arn) return false

        return true
    }

    inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteBillingViewResponse = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * The Amazon resource name (ARN) of the billing view.
         */
        var arn: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: DeleteBillingViewResponse) : this() {
            this.arn = x.arn
        }

        @PublishedApi
        internal fun build(): DeleteBillingViewResponse = DeleteBillingViewResponse(this)

        // Replaces a missing arn with an empty string so that a following build() does not throw.
        // An arn that is already set is kept.
        internal fun correctErrors(): Builder {
            if (arn == null) { arn = "" }
            return this
        }
    }
}
