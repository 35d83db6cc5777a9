package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.DeleteBillingViewResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteBillingViewOperationDeserializer : HttpDeserializer.NonStreaming<DeleteBillingViewResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteBillingViewResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwDeleteBillingViewError(context, call, payload)
        val builder = DeleteBillingViewResponse.Builder()
        if (payload != null) {
            deserializeDeleteBillingViewOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
