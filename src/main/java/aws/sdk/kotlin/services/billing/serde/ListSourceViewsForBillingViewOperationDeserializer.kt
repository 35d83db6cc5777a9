package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.ListSourceViewsForBillingViewResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListSourceViewsForBillingViewOperationDeserializer : HttpDeserializer.NonStreaming<ListSourceViewsForBillingViewResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListSourceViewsForBillingViewResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwListSourceViewsForBillingViewError(context, call, payload)
        val builder = ListSourceViewsForBillingViewResponse.Builder()
        if (payload != null) {
            deserializeListSourceViewsForBillingViewOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
