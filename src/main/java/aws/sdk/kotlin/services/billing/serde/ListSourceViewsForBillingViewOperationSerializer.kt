package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.ListSourceViewsForBillingViewRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListSourceViewsForBillingViewOperationSerializer : HttpSerializer.NonStreaming<ListSourceViewsForBillingViewRequest> {
    override fun serialize(context: ExecutionContext, input: ListSourceViewsForBillingViewRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        val payload = serializeListSourceViewsForBillingViewOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
