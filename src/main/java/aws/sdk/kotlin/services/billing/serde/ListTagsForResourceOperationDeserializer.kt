/*
 * Turns the HTTP response of a list-tags-for-resource call into either a
 * ListTagsForResourceResponse or a thrown BillingException. The deserialize method checks the
 * status first. A non-success status goes to throwListTagsForResourceError, which reads the error
 * code and hands off to a per-code exception deserializer. A success body is parsed by
 * deserializeListTagsForResourceOperationBody into a builder, which is then corrected and built.
 * No state is shared between calls: each parse builds its own descriptors and JsonDeserializer.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.BillingException
import aws.sdk.kotlin.services.billing.model.ListTagsForResourceResponse
import aws.sdk.kotlin.services.billing.model.ResourceTag
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListTagsForResourceOperationDeserializer : HttpDeserializer.NonStreaming<ListTagsForResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListTagsForResourceResponse {
        val response = call.response
        // throwListTagsForResourceError returns Nothing, so a failed status never reaches the
        // builder below.
        if (!response.status.isSuccess()) throwListTagsForResourceError(context, call, payload)
        val builder = ListTagsForResourceResponse.Builder()
        // A null payload leaves resourceTags unset, but a response is still built.
        if (payload != null) {
            deserializeListTagsForResourceOperationBody(builder, payload)
        }
        // correctErrors runs after the body has filled the builder and before build, so it sees
        // the parsed fields.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListTagsForResourceError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // wrappedCall carries the payload bytes in its response, and it is what every per-code
    // deserializer and the metadata receive.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body itself cannot be parsed, the parse exception becomes the cause of a
    // generic BillingException, whose metadata comes from the response with no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        val err = BillingException("Failed to parse response as 'awsJson1_0' error", ex)
        err.setAseErrorMetadata(wrappedCall.response, null)
        throw err
    }
    // Codes are matched as exact strings. An unlisted code such as "FooException" yields a plain
    // BillingException carrying only the parsed message.
    val err: BillingException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> BillingException(errorDetails.message)
    }
    // Metadata is attached on every branch, including unlisted codes, before the throw.
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}

/**
 * The descriptors are rebuilt on each call, and a field's index comes from its position in
 * OBJ_DESCRIPTOR.
 */
internal fun deserializeListTagsForResourceOperationBody(builder: ListTagsForResourceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val resourceTagsFieldDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("resourceTags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(resourceTagsFieldDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null at the end of the object, which ends the loop. Keys
            // other than resourceTags are skipped, so extra fields do not fail the parse.
            when (findNextFieldIndex()) {
                resourceTagsFieldDescriptor.index -> builder.resourceTags =
                    deserializer.deserializeList(resourceTagsFieldDescriptor) {
                        // For example, a JSON array of [tagA, null, tagB] produces a list of two
                        // tags.
                        val col0 = mutableListOf<ResourceTag>()
                        while (hasNextElement()) {
                            // null elements are consumed but not added
                            if (nextHasValue()) {
                                val el0 = deserializeResourceTagDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                null ->  break@loop
                else -> skipValue()
            }
        }
    }
}
