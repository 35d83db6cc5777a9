/*
 * Holds the TimeRange values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Holds an optional beginning and an optional end Instant as an immutable value, with equality,
 * hash and text taken from both. invoke and copy fill a Builder, and build passes it to the
 * private constructor.
 */
class TimeRange private constructor(builder: Builder) {
    /**
     * Both bounds are optional, and the constructor stores whatever pair the Builder holds,
     * including one bound set and the other null.
     */
    val beginDateInclusive: Instant? = builder.beginDateInclusive
    val endDateInclusive: Instant? = builder.endDateInclusive

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): TimeRange = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TimeRange(")
        append("beginDateInclusive=$beginDateInclusive,")
        append("endDateInclusive=$endDateInclusive")
        append(")")
    }

    /**
     * Folds the two Instant hashes with the factor 31, and a null bound counts as 0. Two ranges
     * hash alike when both bounds hash alike.
     */
    override fun hashCode(): Int {
        var result = (beginDateInclusive?.hashCode() ?: 0)
        result = 31 * result + (endDateInclusive?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TimeRange

        if (beginDateInclusive != other.beginDateInclusive) return false
        if (endDateInclusive != other.endDateInclusive) return false

        return true
    }

    /**
     * For example, copy { endDateInclusive = null } keeps beginDateInclusive and drops only the
     * end.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): TimeRange = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var beginDateInclusive: Instant? = null
        var endDateInclusive: Instant? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: TimeRange) : this() {
            this.beginDateInclusive = x.beginDateInclusive
            this.endDateInclusive = x.endDateInclusive
        }

        @PublishedApi
        internal fun build(): TimeRange = TimeRange(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
