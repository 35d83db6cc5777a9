// Replacement of the runtime's retry policy, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.retries.policy

import aws.smithy.kotlin.runtime.ServiceException
import java.io.IOException

enum class RetryDirective { TerminateAndSucceed, TerminateAndFail, RetryError }

/** Says whether the result of one attempt ends the call. */
fun interface RetryPolicy<in R> {
    fun evaluate(result: Result<R>): RetryDirective
}

/** Retries throttling errors, server errors (5xx and 429) and I/O failures; anything else ends the call. */
object StandardRetryPolicy : RetryPolicy<Any?> {
    private val throttlingCodes = setOf("ThrottlingException", "Throttling", "ThrottledException", "TooManyRequestsException", "RequestLimitExceeded")

    override fun evaluate(result: Result<Any?>): RetryDirective {
        val error = result.exceptionOrNull() ?: return RetryDirective.TerminateAndSucceed
        val retryable = when (error) {
            is ServiceException -> error.sdkErrorMetadata.errorCode in throttlingCodes ||
                error.sdkErrorMetadata.statusCode.let { it != null && (it == 429 || it >= 500) }
            is IOException -> true
            else -> false
        }
        return if (retryable) RetryDirective.RetryError else RetryDirective.TerminateAndFail
    }
}
