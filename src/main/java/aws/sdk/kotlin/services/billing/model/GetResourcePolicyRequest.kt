/*
 * Holds the GetResourcePolicyRequest values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * resourceArn is optional in this class, so a request can be built with it unset; nothing here
 * checks its format.
 */
class GetResourcePolicyRequest private constructor(builder: Builder) {
    val resourceArn: String? = builder.resourceArn

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GetResourcePolicyRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetResourcePolicyRequest(")
        append("resourceArn=$resourceArn")
        append(")")
    }

    override fun hashCode(): Int {
        // With one field, the hash equals resourceArn's string hash, or 0 when it is null.
        var result = (resourceArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetResourcePolicyRequest

        // Strings compare by content, so two requests built separately with the same ARN text are
        // equal.
        if (resourceArn != other.resourceArn) return false

        return true
    }

    inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetResourcePolicyRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var resourceArn: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetResourcePolicyRequest) : this() {
            // Carries resourceArn into the new Builder, so copy() without a block yields an equal
            // instance.
            this.resourceArn = x.resourceArn
        }

        @PublishedApi
        internal fun build(): GetResourcePolicyRequest = GetResourcePolicyRequest(this)

        // resourceArn may stay null, so nothing is filled in.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
