// Replacement of the runtime's business metrics interceptor, written for this project (no published runtime code used).
package aws.sdk.kotlin.runtime.http.interceptors.businessmetrics

import aws.smithy.kotlin.runtime.businessmetrics.BusinessMetric
import aws.smithy.kotlin.runtime.businessmetrics.BusinessMetrics
import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

object AwsBusinessMetric {
    /** How the credentials were given. */
    enum class Credentials(override val identifier: String) : BusinessMetric {
        CREDENTIALS_CODE("e"),
    }
}

/** Appends the metrics emitted during the call to x-amz-user-agent as `m/<codes>`. */
class BusinessMetricsInterceptor : HttpInterceptor {
    override suspend fun modifyBeforeSigning(context: ExecutionContext, request: HttpRequestBuilder) {
        val metrics = context.getOrNull(BusinessMetrics)?.takeIf { it.isNotEmpty() } ?: return
        val userAgent = request.headers["x-amz-user-agent"] ?: return
        request.headers["x-amz-user-agent"] = "$userAgent m/${metrics.sorted().joinToString(",")}"
    }
}
