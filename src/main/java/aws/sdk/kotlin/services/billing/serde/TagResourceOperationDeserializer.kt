/*
 * Handles the TagResource reply. A success status gives an empty TagResourceResponse, and the body
 * is never read. Any other status is handed to throwTagResourceError, whose map links five error
 * codes to their deserializers.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.TagResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class TagResourceOperationDeserializer : HttpDeserializer.NonStreaming<TagResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): TagResourceResponse {
        val response = call.response
        // throwTagResourceError returns Nothing, so this line ends the call for every non-success
        // status.
        if (!response.status.isSuccess()) throwTagResourceError(context, call, payload)
        // The reply sets no members on this builder, so the response holds only what build makes
        // from an empty builder.
        val builder = TagResourceResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Throws the BillingException that a non-success TagResource response stands for.
 */
internal fun throwTagResourceError(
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
