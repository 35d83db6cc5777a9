/*
 * Carries the single optional billing month for an enterprise support contract details query,
 * using the same builder pattern as the other request types. A lambda sets fields on a mutable
 * Builder, and build passes it to the private constructor, which stores billingMonth in a
 * read-only property. No value is validated here: null and any string pass through unchanged.
 */
package aws.sdk.kotlin.services.billing.model

public class GetEnterpriseSupportContractDetailsRequest private constructor(builder: Builder) {
    public val billingMonth: kotlin.String? = builder.billingMonth

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.billing.model.GetEnterpriseSupportContractDetailsRequest = Builder().apply(block).build()
    }
    override fun toString(): kotlin.String = buildString {
        append("GetEnterpriseSupportContractDetailsRequest(")
        append("billingMonth=$billingMonth")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = billingMonth?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class before the cast, so the cast that follows cannot
        // fail.
        if (other == null || this::class != other::class) return false

        other as GetEnterpriseSupportContractDetailsRequest

        if (billingMonth != other.billingMonth) return false

        return true
    }

    /**
     * Without a block, the default empty lambda returns an equal but distinct instance.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.billing.model.GetEnterpriseSupportContractDetailsRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var billingMonth: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.billing.model.GetEnterpriseSupportContractDetailsRequest) : this() {
            this.billingMonth = x.billingMonth
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.billing.model.GetEnterpriseSupportContractDetailsRequest = GetEnterpriseSupportContractDetailsRequest(this)
        internal fun correctErrors(): Builder = this
    }
}
