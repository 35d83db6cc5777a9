// Replacement of the runtime's request middleware, written for this project (no published runtime code used).
package aws.sdk.kotlin.runtime.http.middleware

import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.smithy.kotlin.runtime.http.operation.ModifyRequestMiddleware
import aws.smithy.kotlin.runtime.http.operation.RetryAttempts
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.util.UUID

/** Sets User-Agent and x-amz-user-agent. */
class UserAgent(private val metadata: AwsUserAgentMetadata) : ModifyRequestMiddleware {
    override suspend fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder) {
        request.headers["User-Agent"] = metadata.userAgent
        request.headers["x-amz-user-agent"] = metadata.xAmzUserAgent
    }
}

/** Names the call (the same id on every attempt) and its attempt: amz-sdk-invocation-id and amz-sdk-request. */
class AwsRetryHeaderMiddleware : ModifyRequestMiddleware {
    private val invocationId = UUID.randomUUID().toString()

    override suspend fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder) {
        request.headers["amz-sdk-invocation-id"] = invocationId
        val attempt = context.getOrNull(RetryAttempts.Attempt) ?: 1
        val max = context.getOrNull(RetryAttempts.MaxAttempts)
        request.headers["amz-sdk-request"] = "attempt=$attempt" + (max?.let { "; max=$it" } ?: "")
    }
}

/** Copies the trace id of _X_AMZN_TRACE_ID into X-Amzn-Trace-Id when that header is unset. */
class RecursionDetection(private val getenv: (String) -> String? = System::getenv) : ModifyRequestMiddleware {
    override suspend fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder) {
        val traceId = getenv("_X_AMZN_TRACE_ID") ?: return
        request.headers.setMissing("X-Amzn-Trace-Id", traceId)
    }
}
