/*
 * Turns the HTTP result of a GetBillingPreferences call into a response model. A non-success
 * status goes to the error helper. Otherwise any body is parsed into a builder that is then
 * finalised.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.GetBillingPreferencesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetBillingPreferencesOperationDeserializer : HttpDeserializer.NonStreaming<GetBillingPreferencesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetBillingPreferencesResponse {
        val response = call.response
        // The status check runs first, so the success-body parser is never reached before this
        // check.
        if (!response.status.isSuccess()) throwGetBillingPreferencesError(context, call, payload)

        val builder = GetBillingPreferencesResponse.Builder()
        // A null payload skips body parsing, so the response is built from an empty builder.
        if (payload != null) deserializeGetBillingPreferencesOperationBody(builder, payload)

        return builder.correctErrors().build()
    }
}
