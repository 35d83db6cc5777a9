/*
 * Writes an ActiveTimeRange as a JSON object with two timestamp members. Each call builds its
 * field descriptors, registers them in an object descriptor, and then passes that descriptor to
 * serializeStruct, which writes the members in the order given.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.ActiveTimeRange
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun serializeActiveTimeRangeDocument(serializer: Serializer, input: ActiveTimeRange) {
    val ACTIVEAFTERINCLUSIVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("activeAfterInclusive"))
    val ACTIVEBEFOREINCLUSIVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("activeBeforeInclusive"))
    // The object descriptor must list the same field descriptors that are passed to field() below,
    // because the struct writer looks up each member's JSON name through them.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIVEAFTERINCLUSIVE_DESCRIPTOR)
        field(ACTIVEBEFOREINCLUSIVE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {

        // Both bounds are written as EPOCH_SECONDS, so they appear as numbers and not as date
        // strings. Changing the format here changes the wire shape of both members.
        field(ACTIVEAFTERINCLUSIVE_DESCRIPTOR, input.activeAfterInclusive, TimestampFormat.EPOCH_SECONDS)

        field(ACTIVEBEFOREINCLUSIVE_DESCRIPTOR, input.activeBeforeInclusive, TimestampFormat.EPOCH_SECONDS)

    }
}
