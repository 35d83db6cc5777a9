package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.BillingException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns an error response into the typed BillingException that [errors] names for its code and
 * throws it; an unknown code gives a plain BillingException with the envelope's message.
 */
internal fun throwBillingError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
    errors: Map<String, HttpDeserializer.NonStreaming<BillingException>>,
): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = BillingException("Failed to parse response as 'awsJson1_0' error", ex)
        err.setAseErrorMetadata(wrappedCall.response, null)
        throw err
    }
    val err = errors[errorDetails.code]?.deserialize(context, wrappedCall, payload) ?: BillingException(errorDetails.message)
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}
