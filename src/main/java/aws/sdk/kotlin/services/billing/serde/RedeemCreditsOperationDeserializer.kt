/*
 * Turns the HTTP response of the RedeemCredits call into a RedeemCreditsResponse, or throws the
 * matching service error.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.RedeemCreditsResponse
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
