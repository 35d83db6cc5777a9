/*
 * Models the reason codes of a validation error as a closed set: four singleton objects for the
 * known wire strings, plus SdkUnknown, which carries any other string verbatim. fromValue maps a
 * wire string to its object by exact, case-sensitive match. values lists only the four known
 * objects.
 */
package aws.sdk.kotlin.services.billing.model

sealed class ValidationExceptionReason {
    object CannotParse : ValidationExceptionReason() {
        override val value: String = "cannotParse"

        override fun toString(): String = "CannotParse"
    }

    object FieldValidationFailed : ValidationExceptionReason() {
        override val value: String = "fieldValidationFailed"

        override fun toString(): String = "FieldValidationFailed"
    }

    object Other : ValidationExceptionReason() {
        override val value: String = "other"

        override fun toString(): String = "Other"
    }

    object UnknownOperation : ValidationExceptionReason() {
        override val value: String = "unknownOperation"

        override fun toString(): String = "UnknownOperation"
    }

    /**
     * Keeps an unrecognised string so that value returns it unchanged. Because this is a data
     * class, two instances holding the same string are equal. For example, fromValue("Other")
     * gives SdkUnknown("Other"), since matching is case-sensitive.
     */
    data class SdkUnknown(override val value: String) : ValidationExceptionReason() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        public fun fromValue(`value`: String): ValidationExceptionReason = when (value) {
            "fieldValidationFailed" -> FieldValidationFailed
            "unknownOperation" -> UnknownOperation
            "other" -> Other
            "cannotParse" -> CannotParse
            else -> SdkUnknown(value)
        }

        /**
         * SdkUnknown never appears in this list, so callers iterating it see only the four known
         * reasons.
         */
        public fun values(): List<ValidationExceptionReason> = values

        // Known values, built once on first use
        private val values: List<ValidationExceptionReason> by lazy {
            listOf(
                CannotParse,
                FieldValidationFailed,
                Other,
                UnknownOperation,
            )
        }
    }

    /**
     * Returns the string representation of this value.
     */
    abstract val value: String
}
