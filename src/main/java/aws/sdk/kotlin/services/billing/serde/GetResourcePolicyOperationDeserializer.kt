package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.GetResourcePolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetResourcePolicyOperationDeserializer : HttpDeserializer.NonStreaming<GetResourcePolicyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetResourcePolicyResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwGetResourcePolicyError(context, call, payload)
        val builder = GetResourcePolicyResponse.Builder()
        if (payload != null) {
            deserializeGetResourcePolicyOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
