/*
 * Holds the CostCategoryValues values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

class CostCategoryValues private constructor(builder: Builder) {
    /**
     * Both properties are required: requireNotNull throws IllegalArgumentException with the given
     * message when the builder value is null, so build fails if key or values was never set.
     */
    val key: String = requireNotNull(builder.key) { "A non-null value must be provided for key" }
    val values: List<String> = requireNotNull(builder.values) { "A non-null value must be provided for values" }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CostCategoryValues = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CostCategoryValues(")
        append("key=$key,")
        append("values=$values")
        append(")")
    }

    override fun hashCode(): Int {
        // Neither field can be null here, so no 0 fallback is needed; with key "a" (hash 97) and
        // an empty list (hash 1) the result is 31 * 97 + 1 = 3008.
        var result = key.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CostCategoryValues

        if (key != other.key) return false
        if (values != other.values) return false

        return true
    }

    inline fun copy(block: Builder.() -> kotlin.Unit = {}): CostCategoryValues = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var key: String? = null
        var values: List<String>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CostCategoryValues) : this() {
            this.key = x.key
            this.values = x.values
        }

        @PublishedApi
        internal fun build(): CostCategoryValues = CostCategoryValues(this)

        // Replaces a null key with an empty string and null values with an empty list, so a
        // following build passes both requireNotNull checks instead of throwing.
        internal fun correctErrors(): Builder {
            if (key == null) { key = "" }
            if (values == null) { values = emptyList() }
            return this
        }
    }
}
