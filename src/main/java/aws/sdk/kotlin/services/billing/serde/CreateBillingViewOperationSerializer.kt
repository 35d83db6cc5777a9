/*
 * Turns a CreateBillingViewRequest into an HTTP POST to the root path carrying a JSON body.
 * CreateBillingViewOperationSerializer sets the method and path, then calls
 * serializeCreateBillingViewOperationBody. That function writes each non-null request member under
 * its JSON name and hands nested members to their own document serializers. The Content-Type
 * header is added only when the resulting body is not HttpBody.Empty.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.CreateBillingViewRequest
import aws.smithy.kotlin.runtime.client.SdkClientOption
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateBillingViewOperationSerializer : HttpSerializer.NonStreaming<CreateBillingViewRequest> {
    override fun serialize(context: ExecutionContext, input: CreateBillingViewRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        val payload = serializeCreateBillingViewOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already present on the builder.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * Builds the JSON body for CreateBillingView. Null members are left out; a missing clientToken is
 * taken from the client's idempotency token provider, so a retried request carries the same token.
 */
internal fun serializeCreateBillingViewOperationBody(context: ExecutionContext, input: CreateBillingViewRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val DATAFILTEREXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("dataFilterExpression"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val RESOURCETAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("resourceTags"))
    val SOURCEVIEWS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("sourceViews"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(DATAFILTEREXPRESSION_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(RESOURCETAGS_DESCRIPTOR)
        field(SOURCEVIEWS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When neither the request nor the context supplies a token, clientToken stays null and
        // the key is left out of the body.
        val clientToken = input.clientToken ?: context.getOrNull(SdkClientOption.IdempotencyTokenProvider)?.generateToken()
        clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) }
        // The expression is written as a nested object by serializeExpressionDocument, passed as a
        // function reference.
        input.dataFilterExpression?.let { field(DATAFILTEREXPRESSION_DESCRIPTOR, it, ::serializeExpressionDocument) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // A null list omits the key, while an empty list still writes "resourceTags": [], so the
        // two cases stay distinct in the body.
        if (input.resourceTags != null) {
            listField(RESOURCETAGS_DESCRIPTOR) {
                for (el0 in input.resourceTags) {
                    // serializeResourceTagDocument gets the same serializer, so each tag it writes
                    // lands inside the array opened by listField, in list order.
                    serializeResourceTagDocument(serializer, el0)
                }
            }
        }
        // sourceViews follows the same rule: null omits the key, an empty list writes an empty
        // array, and each entry is written as a string.
        if (input.sourceViews != null) {
            listField(SOURCEVIEWS_DESCRIPTOR) {
                for (el0 in input.sourceViews) {
                    serializeString(el0)
                }
            }
        }
    }
    // This is called after serializeStruct returns, so the bytes hold the closed object.
    return serializer.toByteArray()
}
