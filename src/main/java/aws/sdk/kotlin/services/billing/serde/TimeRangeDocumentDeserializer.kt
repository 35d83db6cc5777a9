/*
 * Reads a TimeRange object from a deserializer that the caller has already positioned on it, fills
 * a fresh builder and returns the built value. It is the read side of serializeTimeRangeDocument,
 * which writes the same two keys in the same format.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.TimeRange
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads both bounds as epoch-second timestamps; an absent bound stays unset.
 */
internal fun deserializeTimeRangeDocument(deserializer: Deserializer): TimeRange {
    val builder = TimeRange.Builder()
    val BEGINDATEINCLUSIVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("beginDateInclusive"))
    val ENDDATEINCLUSIVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("endDateInclusive"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BEGINDATEINCLUSIVE_DESCRIPTOR)
        field(ENDDATEINCLUSIVE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // With EPOCH_SECONDS, the value 1700000000 reads back as
                // Instant.fromEpochSeconds(1_700_000_000), which matches what the serializer
                // wrote.
                BEGINDATEINCLUSIVE_DESCRIPTOR.index -> builder.beginDateInclusive = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                ENDDATEINCLUSIVE_DESCRIPTOR.index -> builder.endDateInclusive = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // The value is built only after the loop, so both bounds are already set when correctErrors
    // and build run.
    builder.correctErrors()
    return builder.build()
}
