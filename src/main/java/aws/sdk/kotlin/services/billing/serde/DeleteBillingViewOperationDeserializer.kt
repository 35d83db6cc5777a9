/*
 * Turns a DeleteBillingView HTTP response into a DeleteBillingViewResponse or a thrown error. A
 * non-success status goes to throwDeleteBillingViewError, whose map lists the error names it can
 * decode. A success body is read by deserializeDeleteBillingViewOperationBody. Its error map has
 * no ServiceQuotaExceededException or BillingViewHealthStatusException entries, unlike the
 * CreateBillingView one.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.DeleteBillingViewResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class DeleteBillingViewOperationDeserializer : HttpDeserializer.NonStreaming<DeleteBillingViewResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteBillingViewResponse {
        val response = call.response
        // The error call returns Nothing, so the parsing below happens only for success statuses.
        if (!response.status.isSuccess()) throwDeleteBillingViewError(context, call, payload)
        val builder = DeleteBillingViewResponse.Builder()
        // Without a payload the builder is left unset before correctErrors and build.
        if (payload != null) {
            deserializeDeleteBillingViewOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Throws the BillingException that a non-success DeleteBillingView response stands for.
 */
internal fun throwDeleteBillingViewError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing = throwBillingError(context, call, payload, mapOf(
    "AccessDeniedException" to AccessDeniedExceptionDeserializer(),
    "InternalServerException" to InternalServerExceptionDeserializer(),
    "ThrottlingException" to ThrottlingExceptionDeserializer(),
    "ValidationException" to ValidationExceptionDeserializer(),
    "ConflictException" to ConflictExceptionDeserializer(),
    "ResourceNotFoundException" to ResourceNotFoundExceptionDeserializer(),
))

/**
 * Fills the response members present in the body; unknown keys are skipped.
 */
internal fun deserializeDeleteBillingViewOperationBody(builder: DeleteBillingViewResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
    }
    // Only arn is declared, so any other key, even one holding an object or array, is passed to
    // skipValue.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The end of the object gives a null index and leaves the loop; a repeated arn key
                // keeps the last value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
