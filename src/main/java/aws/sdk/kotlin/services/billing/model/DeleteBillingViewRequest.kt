/*
 * Holds the inputs for deleting a billing view: an optional ARN and an optional force flag.
 * Instances are created only through the Builder, either with the invoke DSL or with copy, which
 * seeds a builder from an existing request, applies the block and then builds. Equality and
 * hashing compare both fields by value.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

class DeleteBillingViewRequest private constructor(builder: Builder) {
    /**
     * The Amazon resource name (ARN) of the billing view.
     */
    val arn: String? = builder.arn
    val force: Boolean? = builder.force

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DeleteBillingViewRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteBillingViewRequest(")
        append("arn=$arn,")
        append("force=$force)")
    }

    /**
     * Uses the standard 31-multiplier combination with null counted as 0, so a request with both
     * fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (force?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteBillingViewRequest

        if (arn != other.arn) return false
        if (force != other.force) return false

        return true
    }

    /**
     * Leaves this instance unchanged, because the block edits a fresh builder. For example, copy {
     * force = true } yields a new request with the same arn.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteBillingViewRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * The Amazon resource name (ARN) of the billing view.
         */
        var arn: String? = null
        var force: Boolean? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: DeleteBillingViewRequest) : this() {
            this.arn = x.arn
            this.force = x.force
        }

        @PublishedApi
        internal fun build(): DeleteBillingViewRequest = DeleteBillingViewRequest(this)

        // Returns the builder as is, since no field here has a required value to fill.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
