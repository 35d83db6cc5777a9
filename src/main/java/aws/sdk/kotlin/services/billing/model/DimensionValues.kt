/*
 * Holds the DimensionValues values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

class DimensionValues private constructor(builder: Builder) {
    /**
     * key is a Dimension rather than a string, and like values it must be non-null, or
     * construction throws IllegalArgumentException with the shown message.
     */
    val key: Dimension = requireNotNull(builder.key) { "A non-null value must be provided for key" }
    val values: List<String> = requireNotNull(builder.values) { "A non-null value must be provided for values" }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DimensionValues = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DimensionValues(")
        append("key=$key,")
        append("values=$values")
        append(")")
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DimensionValues

        // key is compared with Dimension's equals; values is compared element by element in order,
        // so ["a","b"] and ["b","a"] differ.
        if (key != other.key) return false
        if (values != other.values) return false

        return true
    }

    /**
     * Passes the current key and values to a new Builder, so both required fields are already set
     * before the block runs.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): DimensionValues = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var key: Dimension? = null
        var values: List<String>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: DimensionValues) : this() {
            this.key = x.key
            this.values = x.values
        }

        @PublishedApi
        internal fun build(): DimensionValues = DimensionValues(this)

        internal fun correctErrors(): Builder {
            // A missing key becomes Dimension.SdkUnknown carrying the text "no value was set", and
            // missing values become an empty list, so build passes both checks.
            if (key == null) { key = Dimension.SdkUnknown("no value was set") }
            if (values == null) { values = emptyList() }
            return this
        }
    }
}
