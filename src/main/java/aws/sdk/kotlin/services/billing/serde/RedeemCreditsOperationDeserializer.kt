/*
 * Turns the HTTP response of the RedeemCredits call into a RedeemCreditsResponse, or throws the
 * matching service error.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.BillingException
import aws.sdk.kotlin.services.billing.model.RedeemCreditsResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class RedeemCreditsOperationDeserializer : HttpDeserializer.NonStreaming<RedeemCreditsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): RedeemCreditsResponse {
        val response = call.response
        // throwRedeemCreditsError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!response.status.isSuccess()) {
            throwRedeemCreditsError(context, call, payload)
        }

        // No member is read from the payload on success.
        val builder = RedeemCreditsResponse.Builder()

        builder.correctErrors()
        return builder.build()
    }
}

/*
 * Maps a failed RedeemCredits HTTP response to a thrown BillingException. It parses the error code
 * and message from headers and payload, then hands known codes to their own deserializers. Any
 * other code becomes a generic BillingException carrying the parsed message.
 */
internal fun throwRedeemCreditsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val response = call.response.withPayload(payload)
    // The copied call carries the payload-bearing response, so each error deserializer below reads
    // the same bytes again.
    val updatedCall = call.copy(response = response)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself cannot be parsed, the parse exception becomes the cause and the
        // metadata is set without error details.
        val cause = BillingException("Failed to parse response as 'awsJson1_0' error", ex)
        cause.setAseErrorMetadata(updatedCall.response, null)
        throw cause
    }
    // Each matched branch throws, so the code falls through to the generic exception only for an
    // unlisted or null code.
    when (errorDetails.code) {
        "ThrottlingException" -> {
            val cause =
                ThrottlingExceptionDeserializer().deserialize(context, updatedCall, payload)
            cause.setAseErrorMetadata(response, errorDetails)
            throw cause
        }

        "AccessDeniedException" -> {
            val cause =
                AccessDeniedExceptionDeserializer().deserialize(context, updatedCall, payload)
            cause.setAseErrorMetadata(response, errorDetails)
            throw cause
        }

        "InternalServerException" -> {
            val cause =
                InternalServerExceptionDeserializer().deserialize(context, updatedCall, payload)
            cause.setAseErrorMetadata(response, errorDetails)
            throw cause
        }

        "ValidationException" -> {
            val cause =
                ValidationExceptionDeserializer().deserialize(context, updatedCall, payload)
            cause.setAseErrorMetadata(response, errorDetails)
            throw cause
        }
    }
    // Reached for any code not listed above.
    val cause = BillingException(errorDetails.message)
    cause.setAseErrorMetadata(response, errorDetails)
    throw cause
}
