/*
 * Pairs a required string key with a required PreferenceValue, and is built only through the
 * nested Builder via the companion invoke or copy. The private constructor rejects a missing key
 * or value with requireNotNull, so build throws IllegalArgumentException unless both were set or
 * correctErrors filled them. equals and hashCode combine both fields in a fixed order, so two
 * entries match only when key and value both match.
 */
package aws.sdk.kotlin.services.billing.model

/**
 * Represents a single preference as a key and its value.
 */
class BillingPreferenceForKey private constructor(builder: Builder) {
    /**
     * The preference key.
     */
    val key: kotlin.String = requireNotNull(builder.key) { "A non-null value must be provided for key" }

    /**
     * The preference value.
     */
    val value: PreferenceValue = requireNotNull(builder.value) { "A non-null value must be provided for value" }

    companion object {
        /**
         * Invoke the DSL builder for this [BillingPreferenceForKey.Builder] and return the constructed [BillingPreferenceForKey]
         * instance.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.billing.model.BillingPreferenceForKey {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    override fun toString(): kotlin.String = buildString {
        append("BillingPreferenceForKey(")
        append("key=$key,")
        append("value=$value")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // No null handling is needed because both fields are non-null after construction. The key
        // hashes first, then the value is folded in with the factor 31.
        var result = key.hashCode()
        result = 31 * result + (value.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BillingPreferenceForKey

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Create a copy of this [BillingPreferenceForKey] with the [BillingPreferenceForKey.Builder] builder inlined into the new
     * one for further modification.
     */
    inline fun copy(block: BillingPreferenceForKey.Builder.() -> kotlin.Unit = {}): BillingPreferenceForKey = Builder(this).apply(block).build()
    /**
     * A builder for [BillingPreferenceForKey]
     */
    @aws.smithy.kotlin.runtime.SdkDsl
    class Builder {
        /**
         * The preference key.
         */
        var key: kotlin.String? = null
        /**
         * The preference value.
         */
        var value: PreferenceValue? = null

        /**
         * Construct a [BillingPreferenceForKey] from a mutable [Builder] instance
         */
        @PublishedApi
        internal fun build(): BillingPreferenceForKey = BillingPreferenceForKey(this)

        internal fun correctErrors(): Builder {
            // Only null fields are replaced. A missing key becomes the empty string and a missing
            // value becomes a PreferenceValue.SdkUnknown carrying a fixed message, so build then
            // succeeds.
            if (key == null) key = ""
            if (value == null) value = PreferenceValue.SdkUnknown("no value provided")
            return this
        }

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: BillingPreferenceForKey) : this() {
            // Starts from the original's fields, so copy changes only what its block sets.
            this.key = x.key
            this.value = x.value
        }
    }
}
