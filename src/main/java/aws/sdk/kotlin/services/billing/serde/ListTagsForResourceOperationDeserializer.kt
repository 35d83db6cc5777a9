package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.ListTagsForResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListTagsForResourceOperationDeserializer : HttpDeserializer.NonStreaming<ListTagsForResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListTagsForResourceResponse {
        val response = call.response
        // The error helper returns Nothing, so a non-success status always throws and never
        // reaches the builder.
        if (!response.status.isSuccess()) throwListTagsForResourceError(context, call, payload)
        val builder = ListTagsForResourceResponse.Builder()
        // A missing payload leaves every response member unset instead of failing.
        if (payload != null) {
            deserializeListTagsForResourceOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
