/*
 * Holds the CreateBillingViewResponse values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

class CreateBillingViewResponse private constructor(builder: Builder) {
    /**
     * arn is required, so building without it throws IllegalArgumentException; createdAt may stay
     * null.
     */
    val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    val createdAt: Instant? = builder.createdAt

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CreateBillingViewResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateBillingViewResponse(")
        append("arn=$arn,")
        append("createdAt=$createdAt")
        append(")")
    }

    override fun hashCode(): Int {
        // Example: arn "a" (hash 97) with createdAt null gives 31 * 97 + 0 = 3007.
        var result = arn.hashCode()
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateBillingViewResponse

        if (arn != other.arn) return false
        // Instant values are compared with their own equals; a null on one side and a value on the
        // other counts as unequal.
        if (createdAt != other.createdAt) return false

        return true
    }

    /**
     * Reuses this instance's arn and createdAt, so a copy that does not touch arn still passes the
     * requireNotNull check.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateBillingViewResponse = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var arn: String? = null
        var createdAt: Instant? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CreateBillingViewResponse) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
        }

        @PublishedApi
        internal fun build(): CreateBillingViewResponse = CreateBillingViewResponse(this)

        internal fun correctErrors(): Builder {
            // Only arn gets a fallback, an empty string, so that build succeeds; createdAt is left
            // null because the class accepts null for it.
            if (arn == null) { arn = "" }
            return this
        }
    }
}
