/*
 * Holds the GetResourcePolicyResponse values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetResourcePolicyResponse private constructor(builder: Builder) {
    /**
     * resourceArn is required, and construction throws IllegalArgumentException when it is
     * missing; policy may be null.
     */
    val resourceArn: String = requireNotNull(builder.resourceArn) { "A non-null value must be provided for resourceArn" }
    val policy: String? = builder.policy

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GetResourcePolicyResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetResourcePolicyResponse(")
        append("resourceArn=$resourceArn,")
        append("policy=$policy")
        append(")")
    }

    override fun hashCode(): Int {
        // resourceArn cannot be null, so its hash is used directly; for example, resourceArn "a"
        // with policy null gives 31 * 97 + 0 = 3007.
        var result = resourceArn.hashCode()
        result = 31 * result + (policy?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetResourcePolicyResponse

        if (resourceArn != other.resourceArn) return false
        // policy is compared as a whole string, so any difference in its text, even whitespace,
        // makes the responses unequal.
        if (policy != other.policy) return false

        return true
    }

    /**
     * Keeps resourceArn from this instance, so the required check passes unless the block sets it
     * to null.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetResourcePolicyResponse = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var resourceArn: String? = null
        var policy: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetResourcePolicyResponse) : this() {
            this.resourceArn = x.resourceArn
            this.policy = x.policy
        }

        @PublishedApi
        internal fun build(): GetResourcePolicyResponse = GetResourcePolicyResponse(this)

        internal fun correctErrors(): Builder {
            // Only resourceArn gets a default, an empty string, which lets build succeed; policy
            // stays null.
            if (resourceArn == null) { resourceArn = "" }
            return this
        }
    }
}
