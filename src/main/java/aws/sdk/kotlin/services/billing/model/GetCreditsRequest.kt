/*
 * Holds the four optional inputs of a credits query as read-only properties fixed at construction.
 * Callers set fields on a mutable Builder inside a lambda. The companion invoke or copy then
 * passes that builder to the private constructor, which reads each field once. Equality, hashing
 * and the text form all cover the same four properties in the same order, so instances with equal
 * fields behave as the same map key.
 */
package aws.sdk.kotlin.services.billing.model

public class GetCreditsRequest private constructor(builder: Builder) {
    public val accountId: kotlin.String? = builder.accountId
    public val endDate: aws.smithy.kotlin.runtime.time.Instant? = builder.endDate
    public val payerAccountFlag: kotlin.Boolean? = builder.payerAccountFlag
    public val startDate: aws.smithy.kotlin.runtime.time.Instant? = builder.startDate

    public companion object {
        /**
         * Starts from a builder whose fields are all null, so any property the block leaves unset
         * stays null in the built request.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.billing.model.GetCreditsRequest = Builder().apply(block).build()
    }
    override fun toString(): kotlin.String = buildString {
        append("GetCreditsRequest(")
        append("accountId=$accountId,")
        append("endDate=$endDate,")
        append("payerAccountFlag=$payerAccountFlag,")
        append("startDate=$startDate")
        append(")")
    }

    /**
     * Folds the four hashes with multiplier 31, and a null counts as 0. For example, with only
     * startDate set to hash h, the running result goes 0, 0, 0, then h.
     */
    override fun hashCode(): kotlin.Int {
        var result = accountId?.hashCode() ?: 0
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (payerAccountFlag?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetCreditsRequest

        if (accountId != other.accountId) return false
        if (endDate != other.endDate) return false
        if (payerAccountFlag != other.payerAccountFlag) return false
        if (startDate != other.startDate) return false

        return true
    }

    /**
     * Seeds a builder with this instance's values, so the block only has to assign what differs.
     * This instance is left unchanged because its properties are vals.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.billing.model.GetCreditsRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var accountId: kotlin.String? = null

        public var endDate: aws.smithy.kotlin.runtime.time.Instant? = null

        public var payerAccountFlag: kotlin.Boolean? = null

        public var startDate: aws.smithy.kotlin.runtime.time.Instant? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.billing.model.GetCreditsRequest) : this() {
            this.accountId = x.accountId
            this.endDate = x.endDate
            this.payerAccountFlag = x.payerAccountFlag
            this.startDate = x.startDate
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.billing.model.GetCreditsRequest = GetCreditsRequest(this)
        internal fun correctErrors(): Builder = this
    }
}
