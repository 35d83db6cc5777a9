package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.UpdateBillingViewRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Every request is a POST to "/" with the operation's JSON body.
 */
public class UpdateBillingViewOperationSerializer : HttpSerializer.NonStreaming<UpdateBillingViewRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateBillingViewRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeUpdateBillingViewOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The Content-Type is only added when there is a body. setMissing keeps any value already
        // set on the request.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
