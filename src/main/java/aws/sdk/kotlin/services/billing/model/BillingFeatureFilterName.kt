package aws.sdk.kotlin.services.billing.model

/**
 * Maps a wire string for a filter name to a type. fromValue turns PREFERENCE_KEY into the
 * PreferenceKey singleton and wraps any other string in SdkUnknown, whose value keeps the raw
 * text. values lists only the known names.
 */
sealed class BillingFeatureFilterName {
    abstract val value: kotlin.String

    object PreferenceKey : BillingFeatureFilterName() {
        override val value: kotlin.String = "PREFERENCE_KEY"
        /**
         * Prints the Kotlin name, not the wire string held in value.
         */
        override fun toString(): kotlin.String = "PreferenceKey"
    }

    data class SdkUnknown(
            override val value: kotlin.String
    ): BillingFeatureFilterName() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    companion object {
        private val values: kotlin.collections.List<BillingFeatureFilterName> by lazy {
            listOf(
                PreferenceKey
            )
        }

        fun values(): kotlin.collections.List<BillingFeatureFilterName> = values
        fun fromValue(value: kotlin.String): BillingFeatureFilterName = when (value) {
            "PREFERENCE_KEY" -> PreferenceKey
            else -> SdkUnknown(value)
        }
    }
}
