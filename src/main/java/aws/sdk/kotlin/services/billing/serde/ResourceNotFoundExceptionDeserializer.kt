/*
 * Builds a ResourceNotFoundException from an error response body.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ResourceNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceNotFoundException {
        val builder = ResourceNotFoundException.Builder()
        // With no payload, nothing is parsed and the exception is built with all fields unset.
        if (payload != null) {
            deserializeResourceNotFoundExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Fills message, resourceId and resourceType from the JSON error body. Members absent from the
 * body stay unset on the builder.
 */
internal fun deserializeResourceNotFoundExceptionError(builder: ResourceNotFoundException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageFieldDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val resourceIdFieldDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceId"))
    val resourceTypeFieldDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(messageFieldDescriptor)
        field(resourceIdFieldDescriptor)
        field(resourceTypeFieldDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Unknown keys are skipped so that extra members in the error body do not fail
            // parsing. A null index marks the end of the object.
            when (findNextFieldIndex()) {
                messageFieldDescriptor.index -> builder.message = deserializeString()
                resourceIdFieldDescriptor.index -> builder.resourceId = deserializeString()
                resourceTypeFieldDescriptor.index -> builder.resourceType = deserializeString()
                null ->  break@loop
                else -> skipValue()
            }
        }
    }
}
