/*
 * Reads the UpdateBillingView HTTP response: a successful call becomes an
 * UpdateBillingViewResponse built from its JSON body, and any other status becomes a thrown
 * exception. deserialize checks the status first and hands failures to
 * throwUpdateBillingViewError, which never returns. Only successful payloads reach
 * deserializeUpdateBillingViewOperationBody, which fills the builder field by field. A null
 * payload yields a response built without reading any fields.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.BillingException
import aws.sdk.kotlin.services.billing.model.UpdateBillingViewResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

public class UpdateBillingViewOperationDeserializer : HttpDeserializer.NonStreaming<UpdateBillingViewResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateBillingViewResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwUpdateBillingViewError(context, call, payload)
        val builder = UpdateBillingViewResponse.Builder()
        if (payload != null) {
            deserializeUpdateBillingViewOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateBillingViewError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The copied call carries the already-read payload as its response body, so the error
    // deserializers below and the error metadata all work from the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
       RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
       // If the error body itself cannot be parsed, the parse exception is kept as the cause and
       // metadata is attached with no error details.
       val err = BillingException(message = "Failed to parse response as 'awsJson1_0' error", cause = ex)
        err.setAseErrorMetadata(wrappedCall.response, null)
        throw err
    }

    // The error code picks the matching typed exception, e.g. "ThrottlingException" goes to its
    // own deserializer; any code not listed falls back to a plain BillingException carrying the
    // parsed message.
    val err = when(errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> BillingException(errorDetails.message)
    }
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeUpdateBillingViewOperationBody(builder: UpdateBillingViewResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val UPDATED_AT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updatedAt"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(UPDATED_AT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Field indices come from the order the fields were added to OBJ_DESCRIPTOR; unknown keys
        // are skipped so extra fields do not fail parsing, and a null index means the object has
        // ended.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> {
                    builder.arn = deserializeString()
                }
                UPDATED_AT_DESCRIPTOR.index -> {
                    // The timestamp is read as seconds since the epoch, so 1500.5 becomes an
                    // instant 1500 seconds and 500 milliseconds after it.
                    builder.updatedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
