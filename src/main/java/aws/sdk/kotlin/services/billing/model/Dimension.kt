/*
 * Wraps dimension strings, with LINKED_ACCOUNT as the only named case and every other string held
 * in SdkUnknown.
 */
package aws.sdk.kotlin.services.billing.model

sealed class Dimension {
    abstract val value: kotlin.String

    object LinkedAccount : Dimension() {
        override val value: kotlin.String = "LINKED_ACCOUNT"
        override fun toString(): kotlin.String = "LinkedAccount"
    }

    /**
     * An SDK-defined fallback that cannot be represented as a sealed [Dimension] hierarchy member.
     */
    data class SdkUnknown(override val value: kotlin.String) : Dimension()

    companion object {
        fun fromValue(value: String) = when(value) {
            "LINKED_ACCOUNT" -> LinkedAccount
            else -> SdkUnknown(value)
        }

        /**
         * Holds just LinkedAccount, so values() never includes SdkUnknown instances.
         */
        private val values: List<Dimension> by lazy { listOf(LinkedAccount) }

        fun values(): List<Dimension> = values
    }
}
