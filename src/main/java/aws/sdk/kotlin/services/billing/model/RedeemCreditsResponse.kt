/*
 * Represents a response that carries no properties. The nested Builder holds no state, build
 * returns a new instance each time, and any two instances compare equal.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

public class RedeemCreditsResponse private constructor(builder: Builder) {

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): RedeemCreditsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("RedeemCreditsResponse(")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // With no properties to hash, the hash of the class itself is used, so every instance
        // shares one value, which matches equals.
        var result = this::class.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        return true
    }

    @SdkDsl
    public class Builder {

        @PublishedApi
        internal constructor()

        /**
         * Ignores its argument, since there are no properties to copy.
         */
        @PublishedApi
        internal constructor(x: RedeemCreditsResponse) : this()

        @PublishedApi
        internal fun build(): RedeemCreditsResponse = RedeemCreditsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
