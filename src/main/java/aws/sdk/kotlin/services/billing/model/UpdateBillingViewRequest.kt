/*
 * Holds the UpdateBillingViewRequest values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Holds four optional fields as an immutable request: an ARN, a name, a description and a data
 * filter Expression. Equality, hash and text all cover the four fields in that order. invoke and
 * copy fill a Builder, and build passes it to the private constructor.
 */
class UpdateBillingViewRequest private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val name: String? = builder.name
    val description: String? = builder.description
    /**
     * This field is compared and hashed through Expression's own equals and hashCode.
     */
    val dataFilterExpression: Expression? = builder.dataFilterExpression

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateBillingViewRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateBillingViewRequest(")
        append("arn=$arn,")
        append("name=$name,")
        append("description=$description,")
        append("dataFilterExpression=$dataFilterExpression")
        append(")")
    }

    /**
     * Folds the four nullable hashes in declaration order with the factor 31, and a null counts as
     * 0. With only arn set to "a", the result is 97 * 31 * 31 * 31 = 2889727.
     */
    override fun hashCode(): Int {
        var result = (arn?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (dataFilterExpression?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateBillingViewRequest

        if (arn != other.arn) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (dataFilterExpression != other.dataFilterExpression) return false

        return true
    }

    /**
     * For example, copy { description = "x" } keeps arn, name and dataFilterExpression and
     * replaces only the description.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateBillingViewRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var arn: String? = null
        var name: String? = null
        var description: String? = null
        var dataFilterExpression: Expression? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: UpdateBillingViewRequest) : this() {
            this.arn = x.arn
            this.name = x.name
            this.description = x.description
            this.dataFilterExpression = x.dataFilterExpression
        }

        @PublishedApi
        internal fun build(): UpdateBillingViewRequest = UpdateBillingViewRequest(this)

        // Returns the Builder unchanged because no field here is required.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
