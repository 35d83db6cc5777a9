package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.GetBillingViewResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetBillingViewOperationDeserializer : HttpDeserializer.NonStreaming<GetBillingViewResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetBillingViewResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwGetBillingViewError(context, call, payload)
        val builder = GetBillingViewResponse.Builder()
        if (payload != null) {
            deserializeGetBillingViewOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
