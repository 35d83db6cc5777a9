/*
 * Turns an UntagResourceRequest into an HTTP POST to the root path whose body is a JSON object
 * holding the resource ARN and the tag keys. The serializer class sets the method, path and
 * header, and hands the body bytes off to serializeUntagResourceOperationBody, which walks the
 * request with field descriptors.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.UntagResourceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

public class UntagResourceOperationSerializer : HttpSerializer.NonStreaming<UntagResourceRequest> {
    override fun serialize(context: ExecutionContext, input: UntagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeUntagResourceOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The Content-Type header is added only for a body that is not HttpBody.Empty, and
        // setMissing leaves any value already on the builder untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeUntagResourceOperationBody(context: ExecutionContext, input: UntagResourceRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call and map each request member to its JSON key and
    // kind.
    val RESOURCE_ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceArn"))
    val RESOURCE_TAG_KEYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("resourceTagKeys"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESOURCE_ARN_DESCRIPTOR)
        field(RESOURCE_TAG_KEYS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.resourceArn?.let { field(RESOURCE_ARN_DESCRIPTOR, it) }
        // A null list is left out entirely, while an empty list still writes "resourceTagKeys":[];
        // for keys ["a","b"] the loop emits "resourceTagKeys":["a","b"] in list order.
        if (input.resourceTagKeys != null) {
            listField(RESOURCE_TAG_KEYS_DESCRIPTOR) {
                for (el0 in input.resourceTagKeys) {
                    serializeString(el0)
                }
            }
        }
    }
    return serializer.toByteArray()
}
