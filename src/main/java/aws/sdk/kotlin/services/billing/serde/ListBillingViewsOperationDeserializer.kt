package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.ListBillingViewsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListBillingViewsOperationDeserializer : HttpDeserializer.NonStreaming<ListBillingViewsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListBillingViewsResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwListBillingViewsError(context, call, payload)
        val builder = ListBillingViewsResponse.Builder()
        if (payload != null) {
            deserializeListBillingViewsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
