// Replacement of the runtime's interceptor hooks, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.http.interceptors

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** Hooks into one call; each does nothing unless overridden. */
interface HttpInterceptor {
    /** Before the input is serialized, once per call. */
    fun readBeforeExecution(context: ExecutionContext) {}

    /** Before each attempt is signed; may change the request. */
    suspend fun modifyBeforeSigning(context: ExecutionContext, request: HttpRequestBuilder) {}

    /** After the call ended, with its output or error, once per call. */
    fun readAfterExecution(context: ExecutionContext, result: Result<Any?>) {}
}
