/*
 * Wraps the optional list of credit entries from a credits query in a value built through a
 * Builder lambda. The list is compared and hashed as a whole. Two responses are therefore equal
 * only when their lists hold equal elements in the same order, or when both are null.
 */
package aws.sdk.kotlin.services.billing.model

public class GetCreditsResponse private constructor(builder: Builder) {
    public val credits: kotlin.collections.List<aws.sdk.kotlin.services.billing.model.CreditData>? = builder.credits

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.billing.model.GetCreditsResponse = Builder().apply(block).build()
    }
    override fun toString(): kotlin.String = buildString {
        append("GetCreditsResponse(")
        append("credits=$credits")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null list hashes to 0. Otherwise the list's own hash is used, and that hash depends on
        // element order.
        var result = credits?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetCreditsResponse

        if (credits != other.credits) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.billing.model.GetCreditsResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var credits: kotlin.collections.List<aws.sdk.kotlin.services.billing.model.CreditData>? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.billing.model.GetCreditsResponse) : this() {
            // Assigns the list reference, not its elements, so a copy shares the same list unless
            // the block assigns a new one.
            this.credits = x.credits
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.billing.model.GetCreditsResponse = GetCreditsResponse(this)
        internal fun correctErrors(): Builder = this
    }
}
