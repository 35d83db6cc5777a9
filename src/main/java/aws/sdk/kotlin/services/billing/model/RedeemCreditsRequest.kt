/*
 * Wraps the single optional promoCode value of a credits redemption request in an immutable
 * object. The object is created through the nested Builder, either with the companion invoke DSL
 * or with copy from an existing instance. Because the property is nullable, build never throws.
 * equals, hashCode and toString depend only on promoCode.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

public class RedeemCreditsRequest private constructor(builder: Builder) {
    /**
     * The promotional code for a billing group to receive AWS credits.
     */
    public val promoCode: kotlin.String? = builder.promoCode

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): RedeemCreditsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("RedeemCreditsRequest(")
        append("promoCode=$promoCode")
        append(")")
    }

    /**
     * A null promoCode hashes to 0, so all requests without a code share one hash and also compare
     * equal.
     */
    override fun hashCode(): kotlin.Int {
        var result = promoCode.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RedeemCreditsRequest

        if (promoCode != other.promoCode) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): RedeemCreditsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The promotional code for a billing group to receive AWS credits.
         */
        public var promoCode: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: RedeemCreditsRequest) : this() {
            this.promoCode = x.promoCode
        }

        @PublishedApi
        internal fun build(): RedeemCreditsRequest = RedeemCreditsRequest(this)

        // No property is required, so there is nothing to fill in, and the builder is returned
        // unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
