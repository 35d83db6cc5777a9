/*
 * Builds the HTTP request for RedeemCredits: a POST to the root path whose JSON body comes from
 * serializeRedeemCreditsOperationBody.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.RedeemCreditsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class RedeemCreditsOperationSerializer : HttpSerializer.NonStreaming<RedeemCreditsRequest> {
    override fun serialize(context: ExecutionContext, input: RedeemCreditsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        builder.body = HttpBody.fromBytes(serializeRedeemCreditsOperationBody(context, input))
        // The Content-Type header is added only when there is a body, and setMissing keeps any
        // value already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/*
 * Writes a RedeemCreditsRequest as a JSON object, with promoCode as its only member.
 */
internal fun serializeRedeemCreditsOperationBody(context: ExecutionContext, input: RedeemCreditsRequest): ByteArray {
    val serializer = JsonSerializer()
    val PROMOCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("promoCode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROMOCODE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null promoCode is left out rather than written as JSON null, so the object is then
        // empty, as in {}.
        input.promoCode?.let { field(PROMOCODE_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
