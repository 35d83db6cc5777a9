/*
 * Turns a CreateBillingView HTTP response into either a CreateBillingViewResponse or a thrown
 * error. CreateBillingViewOperationDeserializer checks the status first. A non-success status goes
 * to throwCreateBillingViewError, which hands throwBillingError a map from error names to their
 * deserializers. A success body is parsed into the builder by
 * deserializeCreateBillingViewOperationBody, and then correctErrors and build run.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.CreateBillingViewResponse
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
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal class CreateBillingViewOperationDeserializer : HttpDeserializer.NonStreaming<CreateBillingViewResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateBillingViewResponse {
        val response = call.response
        // throwCreateBillingViewError returns Nothing, so the lines after this run only for a
        // success status.
        if (!response.status.isSuccess()) throwCreateBillingViewError(context, call, payload)
        val builder = CreateBillingViewResponse.Builder()
        // A null payload skips body parsing, but correctErrors and build still run on the
        // untouched builder.
        if (payload != null) {
            deserializeCreateBillingViewOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Throws the BillingException that a non-success CreateBillingView response stands for.
 */
internal fun throwCreateBillingViewError(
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
    "ServiceQuotaExceededException" to ServiceQuotaExceededExceptionDeserializer(),
    "BillingViewHealthStatusException" to BillingViewHealthStatusExceptionDeserializer(),
))

/**
 * Fills the response members present in the body; unknown keys are skipped.
 */
internal fun deserializeCreateBillingViewOperationBody(builder: CreateBillingViewResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
    }
    // arn and createdAt may come in either order; a key seen twice leaves the last value on the
    // builder.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // createdAt is read as a count of seconds since the Unix epoch, not as a date
                // string.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // A null index means the object has ended. Any other unknown index falls to
                // skipValue, which discards the whole value, whether it is a scalar or nested.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
