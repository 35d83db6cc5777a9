/*
 * Holds the CreateBillingViewRequest values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Every property is optional, so build never throws; the instance holds whatever the builder held
 * at build time.
 */
class CreateBillingViewRequest private constructor(builder: Builder) {
    val name: String? = builder.name
    val description: String? = builder.description
    /**
     * The builder's list reference is assigned directly; equality and hashing later use the list's
     * own element-wise, order-sensitive equals and hashCode.
     */
    val sourceViews: List<String>? = builder.sourceViews
    /**
     * The nested Expression is compared through its own equals, so two requests with separately
     * built but field-equal filter expressions count as equal.
     */
    val dataFilterExpression: Expression? = builder.dataFilterExpression
    val resourceTags: List<ResourceTag>? = builder.resourceTags
    val clientToken: String? = builder.clientToken

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CreateBillingViewRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateBillingViewRequest(")
        append("name=$name,")
        append("description=$description,")
        append("sourceViews=$sourceViews,")
        append("dataFilterExpression=$dataFilterExpression,")
        append("resourceTags=$resourceTags,")
        append("clientToken=$clientToken")
        append(")")
    }

    override fun hashCode(): Int {
        // Folds six fields in declaration order, multiplying by 31 at each step. With only name
        // "a" set, 97 is multiplied by 31 five times, once for each later field, because each null
        // field adds 0.
        var result = (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (sourceViews?.hashCode() ?: 0)
        result = 31 * result + (dataFilterExpression?.hashCode() ?: 0)
        result = 31 * result + (resourceTags?.hashCode() ?: 0)
        result = 31 * result + (clientToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateBillingViewRequest

        if (name != other.name) return false
        if (description != other.description) return false
        if (sourceViews != other.sourceViews) return false
        if (dataFilterExpression != other.dataFilterExpression) return false
        if (resourceTags != other.resourceTags) return false
        if (clientToken != other.clientToken) return false

        return true
    }

    /**
     * Copies all six fields into a new Builder first, so copy { name = "x" } keeps description,
     * sourceViews, dataFilterExpression, resourceTags and clientToken unchanged.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateBillingViewRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var name: String? = null
        var description: String? = null
        var sourceViews: List<String>? = null
        var dataFilterExpression: Expression? = null
        var resourceTags: List<ResourceTag>? = null
        var clientToken: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CreateBillingViewRequest) : this() {
            this.name = x.name
            this.description = x.description
            this.sourceViews = x.sourceViews
            this.dataFilterExpression = x.dataFilterExpression
            this.resourceTags = x.resourceTags
            this.clientToken = x.clientToken
        }

        @PublishedApi
        internal fun build(): CreateBillingViewRequest = CreateBillingViewRequest(this)

        // No field is required, so there is nothing to fill in and the builder is returned
        // untouched.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
