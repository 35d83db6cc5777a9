/*
 * Turns the body of an error response into an InternalServerException carrying the service's
 * message. It does not check the HTTP status. The error maps in the operation deserializers
 * register it under the name InternalServerException.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.InternalServerException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class InternalServerExceptionDeserializer : HttpDeserializer.NonStreaming<InternalServerException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalServerException {
        val builder = InternalServerException.Builder()
        // A null payload leaves message unset, but an exception object is still built and
        // returned.
        if (payload != null) deserializeInternalServerExceptionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Fills the members present in the JSON error body; unknown keys are skipped.
 */
internal fun deserializeInternalServerExceptionError(builder: InternalServerException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Only the lower-case message key is read; any other key in the error body is
                // skipped.
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // The end of the object gives a null index and stops the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
