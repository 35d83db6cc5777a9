/*
 * Carries the single optional billing month for an enterprise support charge summary query.
 * Instances come only from a Builder: either a fresh one through the companion invoke, or one
 * seeded from an existing request through copy. The private constructor reads the builder's
 * billingMonth once into a val, so later builder changes don't reach the built request. Equality
 * and hashing rest on billingMonth alone, compared as plain strings with no format check.
 */
package aws.sdk.kotlin.services.billing.model

public class GetEnterpriseSupportChargeSummaryRequest private constructor(builder: Builder) {
    public val billingMonth: kotlin.String? = builder.billingMonth

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.billing.model.GetEnterpriseSupportChargeSummaryRequest = Builder().apply(block).build()
    }
    override fun toString(): kotlin.String = buildString {
        append("GetEnterpriseSupportChargeSummaryRequest(")
        append("billingMonth=$billingMonth")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // With billingMonth null the hash is 0; otherwise it is the string's own hash.
        var result = billingMonth?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetEnterpriseSupportChargeSummaryRequest

        if (billingMonth != other.billingMonth) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.billing.model.GetEnterpriseSupportChargeSummaryRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var billingMonth: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.billing.model.GetEnterpriseSupportChargeSummaryRequest) : this() {
            this.billingMonth = x.billingMonth
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.billing.model.GetEnterpriseSupportChargeSummaryRequest = GetEnterpriseSupportChargeSummaryRequest(this)
        internal fun correctErrors(): Builder = this
    }
}
