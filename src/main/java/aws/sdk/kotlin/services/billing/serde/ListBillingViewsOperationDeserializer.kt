/*
 * Turns a ListBillingViews HTTP response into a ListBillingViewsResponse or a thrown error. A
 * success body yields one page: the billingViews array, with each element read by
 * deserializeBillingViewListElementDocument, plus the nextToken string. A non-success status goes
 * to throwListBillingViewsError, whose map has four error names, the fewest of the operations
 * shown.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.BillingViewListElement
import aws.sdk.kotlin.services.billing.model.ListBillingViewsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListBillingViewsOperationDeserializer : HttpDeserializer.NonStreaming<ListBillingViewsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListBillingViewsResponse {
        val response = call.response
        // throwListBillingViewsError returns Nothing, so everything after this runs only on
        // success.
        if (!response.status.isSuccess()) throwListBillingViewsError(context, call, payload)
        val builder = ListBillingViewsResponse.Builder()
        // A null payload leaves both billingViews and nextToken unset before correctErrors and
        // build.
        if (payload != null) {
            deserializeListBillingViewsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Throws the BillingException that a non-success ListBillingViews response stands for.
 */
internal fun throwListBillingViewsError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing = throwBillingError(context, call, payload, mapOf(
    "AccessDeniedException" to AccessDeniedExceptionDeserializer(),
    "InternalServerException" to InternalServerExceptionDeserializer(),
    "ThrottlingException" to ThrottlingExceptionDeserializer(),
    "ValidationException" to ValidationExceptionDeserializer(),
))

/**
 * Fills the response members present in the body; unknown keys are skipped.
 */
internal fun deserializeListBillingViewsOperationBody(builder: ListBillingViewsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val BILLINGVIEWS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("billingViews"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BILLINGVIEWS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A fresh list is built each time the key appears, so a repeated billingViews key
                // replaces the earlier list; an empty array gives an empty list, not null.
                BILLINGVIEWS_DESCRIPTOR.index -> builder.billingViews = deserializer.deserializeList(BILLINGVIEWS_DESCRIPTOR) {
                    val col0 = mutableListOf<BillingViewListElement>()
                    while (hasNextElement()) {
                        // Null array entries are consumed by deserializeNull and dropped, so an
                        // array of three entries with one null gives two elements.
                        if (nextHasValue()) {
                            // The element reader gets the same deserializer, so it consumes one
                            // whole object and the loop resumes at the next array entry.
                            col0.add(deserializeBillingViewListElementDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                // nextToken is stored as the raw string, and when the key is absent it is not
                // assigned here.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
