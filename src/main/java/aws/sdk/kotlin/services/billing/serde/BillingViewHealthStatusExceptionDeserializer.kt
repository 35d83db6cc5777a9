/*
 * Builds a BillingViewHealthStatusException from an HTTP error response by parsing the JSON body,
 * when present, into a builder, then running correctErrors on it before build.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.BillingViewHealthStatusException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class BillingViewHealthStatusExceptionDeserializer : HttpDeserializer.NonStreaming<BillingViewHealthStatusException> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): BillingViewHealthStatusException {
        val builder = BillingViewHealthStatusException.Builder()
        // A null payload skips parsing entirely, so the exception is built with no message set.
        if (payload != null) {
            deserializeBillingViewHealthStatusExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/*
 * Reads a JSON error body into an existing BillingViewHealthStatusException builder, copying only
 * the "message" member and discarding every other key in the object.
 */
internal fun deserializeBillingViewHealthStatusExceptionError(
    builder: BillingViewHealthStatusException.Builder,
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    // Keys may arrive in any order: findNextFieldIndex maps each key to a descriptor index and
    // returns null at the end of the object, while any other key's value is skipped whole so the
    // reader stays aligned on the next key.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A repeated message key overwrites the earlier value.
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
