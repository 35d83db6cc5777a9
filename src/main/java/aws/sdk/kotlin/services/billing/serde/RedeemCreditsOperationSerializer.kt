/*
 * Builds the HTTP request for RedeemCredits: a POST to the root path whose JSON body comes from
 * serializeRedeemCreditsOperationBody.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.RedeemCreditsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class RedeemCreditsOperationSerializer : HttpSerializer.NonStreaming<RedeemCreditsRequest> {
    override fun serialize(context: ExecutionContext, input: RedeemCreditsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        builder.body = HttpBody.fromBytes(serializeRedeemCreditsOperationBody(context, input))
        // The Content-Type header is added only when there is a body, and setMissing keeps any
        // value already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
