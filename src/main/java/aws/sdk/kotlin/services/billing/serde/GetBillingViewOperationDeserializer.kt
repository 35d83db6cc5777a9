/*
 * Turns a GetBillingView HTTP response into a GetBillingViewResponse or a thrown error. On
 * success, the body's billingView object is handed to deserializeBillingViewElementDocument and
 * the result is stored on the builder. On failure, throwGetBillingViewError passes
 * throwBillingError a map of the five error names this operation decodes.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.GetBillingViewResponse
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

internal class GetBillingViewOperationDeserializer : HttpDeserializer.NonStreaming<GetBillingViewResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetBillingViewResponse {
        val response = call.response
        // The error branch returns Nothing, so the builder is created only for success statuses.
        if (!response.status.isSuccess()) throwGetBillingViewError(context, call, payload)
        val builder = GetBillingViewResponse.Builder()
        // A null payload leaves billingView unset; correctErrors and build still run.
        if (payload != null) {
            deserializeGetBillingViewOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Throws the BillingException that a non-success GetBillingView response stands for.
 */
internal fun throwGetBillingViewError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing = throwBillingError(context, call, payload, mapOf(
    "AccessDeniedException" to AccessDeniedExceptionDeserializer(),
    "InternalServerException" to InternalServerExceptionDeserializer(),
    "ThrottlingException" to ThrottlingExceptionDeserializer(),
    "ValidationException" to ValidationExceptionDeserializer(),
    "ResourceNotFoundException" to ResourceNotFoundExceptionDeserializer(),
))

/**
 * Fills the response members present in the body; unknown keys are skipped.
 */
internal fun deserializeGetBillingViewOperationBody(builder: GetBillingViewResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val BILLINGVIEW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("billingView"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BILLINGVIEW_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader gets the same deserializer, so it consumes the whole
                // billingView object and this loop resumes at the next key.
                BILLINGVIEW_DESCRIPTOR.index -> builder.billingView = deserializeBillingViewElementDocument(deserializer)
                // A null index marks the end of the outer object; other unknown keys are skipped
                // whole.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
