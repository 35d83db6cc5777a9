/*
 * Turns an HTTP response for the enterprise support contract details operation into a response
 * object. A non-success status is passed to throwGetEnterpriseSupportContractDetailsError before
 * any body parsing. Otherwise, any payload fills a builder, which is corrected and then built.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.GetEnterpriseSupportContractDetailsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetEnterpriseSupportContractDetailsOperationDeserializer : HttpDeserializer.NonStreaming<GetEnterpriseSupportContractDetailsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetEnterpriseSupportContractDetailsResponse {
        val response = call.response
        if (!response.status.isSuccess()) { throwGetEnterpriseSupportContractDetailsError(context, call, payload) }
        val builder = GetEnterpriseSupportContractDetailsResponse.Builder()
        // With no payload, body parsing is skipped and only correctErrors shapes the builder
        // before build.
        if (payload != null) {
            deserializeGetEnterpriseSupportContractDetailsOperationBody(builder, payload)
        }
        builder.correctErrors()

        return builder.build()
    }
}
