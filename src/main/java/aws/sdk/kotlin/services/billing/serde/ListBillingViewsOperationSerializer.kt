/*
 * Turns a ListBillingViewsRequest into an HTTP request. serialize sets the method, path and
 * content type, and takes its body bytes from serializeListBillingViewsOperationBody. That
 * function declares one descriptor per request member and registers them all in an object
 * descriptor. It then writes only the members that are set, so the body is a single JSON object.
 * Each call builds its own builder and serializer, and no state is kept between calls.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.ListBillingViewsRequest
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

internal class ListBillingViewsOperationSerializer : HttpSerializer.NonStreaming<ListBillingViewsRequest> {
    override fun serialize(context: ExecutionContext, input: ListBillingViewsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // All three operation serializers here post to the root path, so the path does not say
        // which operation is being called.
        builder.url.path.encoded = "/"
        val payload = serializeListBillingViewsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The content type is added only when there is a body, and setMissing leaves any value
        // that is already present untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * Builds the JSON body for ListBillingViews. Null members are left out, and view types are written
 * as their wire strings.
 */
internal fun serializeListBillingViewsOperationBody(context: ExecutionContext, input: ListBillingViewsRequest): ByteArray {
    val serializer = JsonSerializer()
    val ACTIVETIMERANGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("activeTimeRange"))
    val ARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("arns"))
    val BILLINGVIEWTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("billingViewTypes"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OWNERACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ownerAccountId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIVETIMERANGE_DESCRIPTOR)
        field(ARNS_DESCRIPTOR)
        field(BILLINGVIEWTYPES_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(OWNERACCOUNTID_DESCRIPTOR)
    }
    // Every member goes through a null check, so a request with nothing set gives an empty object;
    // for example, setting only maxResults = 1 gives {"maxResults":1}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.activeTimeRange?.let { field(ACTIVETIMERANGE_DESCRIPTOR, it, ::serializeActiveTimeRangeDocument) }
        // Only a null list is left out. An empty arns list is still written, as an empty JSON
        // array.
        if (input.arns != null) {
            listField(ARNS_DESCRIPTOR) {
                for (el0 in input.arns) {
                    serializeString(el0)
                }
            }
        }
        if (input.billingViewTypes != null) {
            listField(BILLINGVIEWTYPES_DESCRIPTOR) {
                for (el0 in input.billingViewTypes) {
                    serializeString(el0.value)
                }
            }
        }
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.ownerAccountId?.let { field(OWNERACCOUNTID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
