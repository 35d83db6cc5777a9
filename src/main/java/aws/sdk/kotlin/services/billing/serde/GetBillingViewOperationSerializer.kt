/*
 * Turns a GetBillingViewRequest into a POST to the root path whose JSON body carries only the arn.
 * GetBillingViewOperationSerializer sets the HTTP parts and serializeGetBillingViewOperationBody
 * supplies the bytes.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.GetBillingViewRequest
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

internal class GetBillingViewOperationSerializer : HttpSerializer.NonStreaming<GetBillingViewRequest> {
    override fun serialize(context: ExecutionContext, input: GetBillingViewRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        val payload = serializeGetBillingViewOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type goes on only when the body is not HttpBody.Empty, and setMissing leaves a
        // value already set in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * Builds the JSON body for GetBillingView; a null arn gives an empty object.
 */
internal fun serializeGetBillingViewOperationBody(context: ExecutionContext, input: GetBillingViewRequest): ByteArray {
    val serializer = JsonSerializer()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The arn string is written as given; this function checks neither its format nor whether
        // it is blank.
        input.arn?.let { field(ARN_DESCRIPTOR, it) }
    }
    // This is read after serializeStruct has closed the object, so the bytes form a complete JSON
    // document.
    return serializer.toByteArray()
}
