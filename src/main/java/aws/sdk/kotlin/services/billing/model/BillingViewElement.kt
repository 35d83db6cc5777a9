/*
 * Holds the BillingViewElement values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Every field is nullable and build never rejects input, so an element can arrive with only some
 * values set, and readers must null-check each one.
 */
class BillingViewElement private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val name: String? = builder.name
    val description: String? = builder.description
    val billingViewType: BillingViewType? = builder.billingViewType
    val ownerAccountId: String? = builder.ownerAccountId
    /**
     * equals and hashCode below compare this nested expression through its own equals and
     * hashCode.
     */
    val dataFilterExpression: Expression? = builder.dataFilterExpression
    val createdAt: Instant? = builder.createdAt
    val updatedAt: Instant? = builder.updatedAt

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): BillingViewElement = Builder().apply(block).build()
    }

    /**
     * Every field is printed, including nulls as "null", so the output always shows the same eight
     * names in declaration order.
     */
    override fun toString(): String = buildString {
        append("BillingViewElement(")
        append("arn=$arn,")
        append("name=$name,")
        append("description=$description,")
        append("billingViewType=$billingViewType,")
        append("ownerAccountId=$ownerAccountId,")
        append("dataFilterExpression=$dataFilterExpression,")
        append("createdAt=$createdAt,")
        append("updatedAt=$updatedAt")
        append(")")
    }

    /**
     * The fields fold in declaration order with the multiplier 31, and a null counts as 0.
     * Elements that are equal under equals therefore give the same hash. Overflow wraps silently,
     * as with any Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = (arn?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (billingViewType?.hashCode() ?: 0)
        result = 31 * result + (ownerAccountId?.hashCode() ?: 0)
        result = 31 * result + (dataFilterExpression?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        return result
    }

    /**
     * Fields are compared in the same order as in hashCode, and the first difference returns
     * false. The ::class check means an object of another class is never equal, even with matching
     * values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BillingViewElement

        if (arn != other.arn) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (billingViewType != other.billingViewType) return false
        if (ownerAccountId != other.ownerAccountId) return false
        if (dataFilterExpression != other.dataFilterExpression) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }

    /**
     * copy with the default empty block gives an element equal to this one; the block changes only
     * the fields it assigns.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): BillingViewElement = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var arn: String? = null
        var name: String? = null
        var description: String? = null
        var billingViewType: BillingViewType? = null
        var ownerAccountId: String? = null
        var dataFilterExpression: Expression? = null
        var createdAt: Instant? = null
        var updatedAt: Instant? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: BillingViewElement) : this() {
            this.arn = x.arn
            this.name = x.name
            this.description = x.description
            this.billingViewType = x.billingViewType
            this.ownerAccountId = x.ownerAccountId
            this.dataFilterExpression = x.dataFilterExpression
            this.createdAt = x.createdAt
            this.updatedAt = x.updatedAt
        }

        @PublishedApi
        internal fun build(): BillingViewElement = BillingViewElement(this)

        // No field is required, so there is nothing to fill in, and the same builder comes back.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
