/*
 * Builds the HTTP request for ListSourceViewsForBillingView. serialize fixes the method, the root
 * path and the JSON content type, and takes its body bytes from
 * serializeListSourceViewsForBillingViewOperationBody. The body function writes one flat JSON
 * object with no nested documents.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.ListSourceViewsForBillingViewRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class ListSourceViewsForBillingViewOperationSerializer : HttpSerializer.NonStreaming<ListSourceViewsForBillingViewRequest> {
    override fun serialize(context: ExecutionContext, input: ListSourceViewsForBillingViewRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        // The JSON is written before the body is attached, so an exception while serializing means
        // no request builder is returned.
        val payload = serializeListSourceViewsForBillingViewOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The header is set only when a body exists, and only if no Content-Type is already
        // present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * Writes arn, maxResults and nextToken in that order, each only when it is non-null. With only arn
 * set the output is the one-key object {"arn": ...}, and with nothing set it is {}.
 */
internal fun serializeListSourceViewsForBillingViewOperationBody(context: ExecutionContext, input: ListSourceViewsForBillingViewRequest): ByteArray {
    val serializer = JsonSerializer()
    val arnFieldDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val maxResultsFieldDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val nextTokenFieldDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(arnFieldDescriptor)
        field(maxResultsFieldDescriptor)
        field(nextTokenFieldDescriptor)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.arn?.let { field(arnFieldDescriptor, it) }
        input.maxResults?.let { field(maxResultsFieldDescriptor, it) }
        input.nextToken?.let { field(nextTokenFieldDescriptor, it) }
    }
    return serializer.toByteArray()
}
