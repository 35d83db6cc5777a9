package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.CreateBillingViewResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateBillingViewOperationDeserializer : HttpDeserializer.NonStreaming<CreateBillingViewResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateBillingViewResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwCreateBillingViewError(context, call, payload)
        val builder = CreateBillingViewResponse.Builder()
        if (payload != null) {
            deserializeCreateBillingViewOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
