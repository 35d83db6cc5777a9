/*
 * Turns the HTTP result of a DisassociateSourceViews call into a response model. A non-success
 * status goes to the error helper. Otherwise any body fills a builder, which is then finalised.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.DisassociateSourceViewsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DisassociateSourceViewsOperationDeserializer : HttpDeserializer.NonStreaming<DisassociateSourceViewsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DisassociateSourceViewsResponse {
        val response = call.response
        // The status check comes before the builder is created or any body parsing starts.
        if (!response.status.isSuccess()) throwDisassociateSourceViewsError(context, call, payload)

        val builder = DisassociateSourceViewsResponse.Builder()
        // With a null payload, no body parsing happens and the response is built from an empty
        // builder.
        if (payload != null) deserializeDisassociateSourceViewsOperationBody(builder, payload)

        return builder.correctErrors().build()
    }
}
