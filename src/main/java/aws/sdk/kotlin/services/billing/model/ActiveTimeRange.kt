/*
 * Holds the ActiveTimeRange values. Built only through the Builder, with invoke or copy.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Both bounds are required. requireNotNull throws IllegalArgumentException during construction
 * when either is null in the builder, so invoke and copy fail the same way.
 */
class ActiveTimeRange private constructor(builder: Builder) {
    /**
     * No order between the two instants is checked: a value whose activeAfterInclusive is later
     * than its activeBeforeInclusive still builds.
     */
    val activeAfterInclusive: Instant = requireNotNull(builder.activeAfterInclusive) { "A non-null value must be provided for activeAfterInclusive" }
    val activeBeforeInclusive: Instant = requireNotNull(builder.activeBeforeInclusive) { "A non-null value must be provided for activeBeforeInclusive" }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ActiveTimeRange = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ActiveTimeRange(")
        append("activeAfterInclusive=$activeAfterInclusive,")
        append("activeBeforeInclusive=$activeBeforeInclusive")
        append(")")
    }

    override fun hashCode(): Int {
        // Both fields are non-null, so the hash needs no null fallback; it folds the two values
        // with the multiplier 31.
        var result = activeAfterInclusive.hashCode()
        result = 31 * result + activeBeforeInclusive.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActiveTimeRange

        if (activeAfterInclusive != other.activeAfterInclusive) return false
        if (activeBeforeInclusive != other.activeBeforeInclusive) return false

        return true
    }

    /**
     * copy starts a Builder from this object, so any field the block does not set keeps its
     * current value.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): ActiveTimeRange = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var activeAfterInclusive: Instant? = null
        var activeBeforeInclusive: Instant? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ActiveTimeRange) : this() {
            this.activeAfterInclusive = x.activeAfterInclusive
            this.activeBeforeInclusive = x.activeBeforeInclusive
        }

        @PublishedApi
        internal fun build(): ActiveTimeRange = ActiveTimeRange(this)

        // Unlike build(), this leaves no nulls. A missing bound becomes the instant at epoch
        // second 0, so a build() that follows cannot fail on it.
        internal fun correctErrors(): Builder {
            if (activeAfterInclusive == null) { activeAfterInclusive = Instant.fromEpochSeconds(0) }
            if (activeBeforeInclusive == null) { activeBeforeInclusive = Instant.fromEpochSeconds(0) }
            return this
        }
    }
}
