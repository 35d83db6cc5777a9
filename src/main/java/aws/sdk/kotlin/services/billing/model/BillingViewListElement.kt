/*
 * Holds the BillingViewListElement values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The listing form of a view. Unlike BillingViewElement it carries sourceAccountId and
 * healthStatus, and it has no filter expression or timestamps. Every field is nullable and build
 * never rejects input.
 */
class BillingViewListElement private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val name: String? = builder.name
    val description: String? = builder.description
    val ownerAccountId: String? = builder.ownerAccountId
    val sourceAccountId: String? = builder.sourceAccountId
    val billingViewType: BillingViewType? = builder.billingViewType
    /**
     * Compared through BillingViewHealthStatus.equals, which checks both the status code and the
     * reasons.
     */
    val healthStatus: BillingViewHealthStatus? = builder.healthStatus

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): BillingViewListElement = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BillingViewListElement(")
        append("arn=$arn,")
        append("name=$name,")
        append("description=$description,")
        append("ownerAccountId=$ownerAccountId,")
        append("sourceAccountId=$sourceAccountId,")
        append("billingViewType=$billingViewType,")
        append("healthStatus=$healthStatus")
        append(")")
    }

    /**
     * Each null adds 0 after the multiply. With only arn set, for example, the result is
     * arn.hashCode() times 31 to the sixth power, wrapped to Int.
     */
    override fun hashCode(): Int {
        var result = (arn?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (ownerAccountId?.hashCode() ?: 0)
        result = 31 * result + (sourceAccountId?.hashCode() ?: 0)
        result = 31 * result + (billingViewType?.hashCode() ?: 0)
        result = 31 * result + (healthStatus?.hashCode() ?: 0)
        return result
    }

    /**
     * Fields are checked in the same order as in hashCode, and the first mismatch returns false.
     * The nested healthStatus counts as one field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BillingViewListElement

        if (arn != other.arn) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (ownerAccountId != other.ownerAccountId) return false
        if (sourceAccountId != other.sourceAccountId) return false
        if (billingViewType != other.billingViewType) return false
        if (healthStatus != other.healthStatus) return false

        return true
    }

    inline fun copy(block: Builder.() -> kotlin.Unit = {}): BillingViewListElement = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var arn: String? = null
        var name: String? = null
        var description: String? = null
        var ownerAccountId: String? = null
        var sourceAccountId: String? = null
        var billingViewType: BillingViewType? = null
        var healthStatus: BillingViewHealthStatus? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: BillingViewListElement) : this() {
            this.arn = x.arn
            this.name = x.name
            this.description = x.description
            this.ownerAccountId = x.ownerAccountId
            this.sourceAccountId = x.sourceAccountId
            this.billingViewType = x.billingViewType
            this.healthStatus = x.healthStatus
        }

        @PublishedApi
        internal fun build(): BillingViewListElement = BillingViewListElement(this)

        // No field is required, so nothing is filled in and the same builder comes back.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
