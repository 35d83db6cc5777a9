/*
 * Reads the ListSourceViewsForBillingView reply. deserialize checks the HTTP status first. A
 * failure goes to throwListSourceViewsForBillingViewError, which never returns. A success fills a
 * response builder from the JSON body through
 * deserializeListSourceViewsForBillingViewOperationBody and then builds it. The body reader walks
 * the object key by key, matches each key to a descriptor index and stores the value on the
 * builder it is given.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.ListSourceViewsForBillingViewResponse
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

internal class ListSourceViewsForBillingViewOperationDeserializer : HttpDeserializer.NonStreaming<ListSourceViewsForBillingViewResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListSourceViewsForBillingViewResponse {
        val response = call.response
        // The throw function returns Nothing, so the lines below run only for success statuses.
        if (!response.status.isSuccess()) throwListSourceViewsForBillingViewError(context, call, payload)
        val builder = ListSourceViewsForBillingViewResponse.Builder()
        // A null payload leaves every member unset, giving a response with no token and no source
        // views.
        if (payload != null) {
            deserializeListSourceViewsForBillingViewOperationBody(builder, payload)
        }
        // correctErrors runs after all body members are stored, so it sees the builder in its
        // final state before build.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Throws the BillingException that a non-success ListSourceViewsForBillingView response stands for.
 */
internal fun throwListSourceViewsForBillingViewError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing = throwBillingError(context, call, payload, mapOf(
    "AccessDeniedException" to AccessDeniedExceptionDeserializer(),
    "InternalServerException" to InternalServerExceptionDeserializer(),
    "ThrottlingException" to ThrottlingExceptionDeserializer(),
    "ValidationException" to ValidationExceptionDeserializer(),
    "ResourceNotFoundException" to ResourceNotFoundExceptionDeserializer(),
))

/**
 * Fills the response members present in the body; unknown keys are skipped.
 */
internal fun deserializeListSourceViewsForBillingViewOperationBody(builder: ListSourceViewsForBillingViewResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val SOURCEVIEWS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("sourceViews"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(SOURCEVIEWS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex gives null at the end of the object, and that is the only way out
            // of this loop.
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A sourceViews key replaces any list stored earlier, so if the key appears twice
                // the last list wins.
                SOURCEVIEWS_DESCRIPTOR.index -> builder.sourceViews = deserializer.deserializeList(SOURCEVIEWS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // Null entries are read and dropped, so ["a", null, "b"] becomes the
                        // two-element list ["a", "b"].
                        if (nextHasValue()) {
                            col0.add(deserializeString())
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
