package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.UpdateBillingViewResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class UpdateBillingViewOperationDeserializer : HttpDeserializer.NonStreaming<UpdateBillingViewResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateBillingViewResponse {
        val response = call.response
        // A non-success status throws before any body parsing.
        if (!response.status.isSuccess()) throwUpdateBillingViewError(context, call, payload)
        val builder = UpdateBillingViewResponse.Builder()
        // With no payload the builder fields stay unset, but correctErrors still runs before
        // build.
        if (payload != null) {
            deserializeUpdateBillingViewOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
