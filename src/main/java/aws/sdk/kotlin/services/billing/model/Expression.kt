/*
 * Holds the Expression values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * All four parts are optional and independent: nothing here requires at least one to be set or
 * forbids setting several, so an Expression with every field null builds without error.
 */
class Expression private constructor(builder: Builder) {
    /**
     * CostCategoryValues and DimensionValues check their own required fields when they are built,
     * so a value set here already has a key and values.
     */
    val costCategories: CostCategoryValues? = builder.costCategories
    val dimensions: DimensionValues? = builder.dimensions
    val tags: TagValues? = builder.tags
    val timeRange: TimeRange? = builder.timeRange

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): Expression = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Expression(")
        append("costCategories=$costCategories,")
        append("dimensions=$dimensions,")
        append("tags=$tags,")
        append("timeRange=$timeRange")
        append(")")
    }

    override fun hashCode(): Int {
        // Each nested value contributes its own hashCode; for example, a CostCategoryValues with
        // key "a" and an empty list contributes 3008, and null parts add 0.
        var result = (costCategories?.hashCode() ?: 0)
        result = 31 * result + (dimensions?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (timeRange?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Expression

        if (costCategories != other.costCategories) return false
        if (dimensions != other.dimensions) return false
        if (tags != other.tags) return false
        if (timeRange != other.timeRange) return false

        return true
    }

    /**
     * The copy starts with the same nested objects as this instance; setting one part in the block
     * replaces only that part.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): Expression = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var costCategories: CostCategoryValues? = null
        var dimensions: DimensionValues? = null
        var tags: TagValues? = null
        var timeRange: TimeRange? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: Expression) : this() {
            this.costCategories = x.costCategories
            this.dimensions = x.dimensions
            this.tags = x.tags
            this.timeRange = x.timeRange
        }

        @PublishedApi
        internal fun build(): Expression = Expression(this)

        // No field is required, so nothing needs defaulting.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
