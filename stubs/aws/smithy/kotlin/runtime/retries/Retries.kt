// Replacement of the runtime's retry types, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.retries

import aws.smithy.kotlin.runtime.retries.policy.RetryDirective
import aws.smithy.kotlin.runtime.retries.policy.RetryPolicy
import kotlinx.coroutines.delay
import kotlin.coroutines.cancellation.CancellationException

/** Runs a call again while its policy says the failure may pass. */
interface RetryStrategy {
    val maxAttempts: Int
    suspend fun <R> retry(policy: RetryPolicy<R>, block: suspend (attempt: Int) -> R): R
}

/** At most [maxAttempts] attempts, waiting twice as long before each new one. */
class StandardRetryStrategy(override val maxAttempts: Int = 3, private val initialDelayMillis: Long = 50) : RetryStrategy {
    override suspend fun <R> retry(policy: RetryPolicy<R>, block: suspend (attempt: Int) -> R): R {
        var attempt = 1
        while (true) {
            val result = try {
                Result.success(block(attempt))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
            if (attempt >= maxAttempts || policy.evaluate(result) != RetryDirective.RetryError) return result.getOrThrow()
            delay(initialDelayMillis shl (attempt - 1))
            attempt++
        }
    }
}
