/*
 * Turns the HTTP response of the AssociateSourceViews call into an AssociateSourceViewsResponse.
 * The status is checked first: a non-success status is handed, with the raw payload, to
 * throwAssociateSourceViewsError before any body parsing. Otherwise the body bytes, if any, fill a
 * builder through deserializeAssociateSourceViewsOperationBody, and then correctErrors and build
 * follow.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.AssociateSourceViewsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AssociateSourceViewsOperationDeserializer : HttpDeserializer.NonStreaming<AssociateSourceViewsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AssociateSourceViewsResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwAssociateSourceViewsError(context, call, payload)
        }
        val builder = AssociateSourceViewsResponse.Builder()
        if (payload != null) deserializeAssociateSourceViewsOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
