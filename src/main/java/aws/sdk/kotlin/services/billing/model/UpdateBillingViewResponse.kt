/*
 * Holds the UpdateBillingViewResponse values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Holds a required ARN and an optional updatedAt Instant as an immutable value. The constructor
 * rejects a Builder without an ARN. invoke and copy build through the Builder, and correctErrors
 * can fill the ARN before build.
 */
class UpdateBillingViewResponse private constructor(builder: Builder) {
    /**
     * If the ARN is null, requireNotNull throws IllegalArgumentException with this message, and no
     * instance is created.
     */
    val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    val updatedAt: Instant? = builder.updatedAt

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateBillingViewResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateBillingViewResponse(")
        append("arn=$arn,")
        append("updatedAt=$updatedAt")
        append(")")
    }

    override fun hashCode(): Int {
        // The ARN is never null here, so its hash is used directly. A null updatedAt then adds 0,
        // and ARN "a" alone gives 31 * 97 = 3007.
        var result = arn.hashCode()
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateBillingViewResponse

        if (arn != other.arn) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }

    inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateBillingViewResponse = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var arn: String? = null
        var updatedAt: Instant? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: UpdateBillingViewResponse) : this() {
            this.arn = x.arn
            this.updatedAt = x.updatedAt
        }

        @PublishedApi
        internal fun build(): UpdateBillingViewResponse = UpdateBillingViewResponse(this)

        internal fun correctErrors(): Builder {
            // Fills a null ARN with an empty string so that a following build passes the required
            // check. updatedAt is left as it is.
            if (arn == null) { arn = "" }
            return this
        }
    }
}
