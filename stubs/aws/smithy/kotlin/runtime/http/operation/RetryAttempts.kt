// Replacement of the runtime's retry bookkeeping, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.collections.AttributeKey

/** The attempt of the call that is running and how many attempts it may take. */
object RetryAttempts {
    val Attempt: AttributeKey<Int> = AttributeKey("Attempt")
    val MaxAttempts: AttributeKey<Int> = AttributeKey("MaxAttempts")
}
