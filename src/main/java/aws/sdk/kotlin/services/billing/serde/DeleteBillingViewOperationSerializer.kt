/*
 * Turns a DeleteBillingViewRequest into a POST to the root path whose JSON body holds the view's
 * arn and, when set, the force flag. DeleteBillingViewOperationSerializer builds the request and
 * takes its bytes from serializeDeleteBillingViewOperationBody.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.DeleteBillingViewRequest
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

internal class DeleteBillingViewOperationSerializer : HttpSerializer.NonStreaming<DeleteBillingViewRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteBillingViewRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        val payload = serializeDeleteBillingViewOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The header depends on the body kind: when HttpBody.fromBytes gives HttpBody.Empty, no
        // Content-Type is sent.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * Builds the JSON body for DeleteBillingView; null members are left out.
 */
internal fun serializeDeleteBillingViewOperationBody(context: ExecutionContext, input: DeleteBillingViewRequest): ByteArray {
    val serializer = JsonSerializer()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val FORCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("force"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(FORCE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.arn?.let { field(ARN_DESCRIPTOR, it) }
        // force is a nullable Boolean, so false is still written; only null leaves the key out. An
        // input with arn set and force=false gives a body with both keys, while force=null gives
        // only arn.
        input.force?.let { field(FORCE_DESCRIPTOR, it) }
    }
    // The object is closed once serializeStruct returns, so the bytes are complete here.
    return serializer.toByteArray()
}
