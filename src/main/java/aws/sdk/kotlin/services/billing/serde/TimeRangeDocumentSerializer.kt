/*
 * Writes a TimeRange as a nested JSON object into the caller's serializer. Both bounds are written
 * as epoch seconds, so deserializeTimeRangeDocument reads them back unchanged.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.TimeRange
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Writes the bounds that are set as epoch-second timestamps; an unset bound is left out.
 */
internal fun serializeTimeRangeDocument(serializer: Serializer, input: TimeRange) {
    val BEGINDATEINCLUSIVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("beginDateInclusive"))
    val ENDDATEINCLUSIVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("endDateInclusive"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BEGINDATEINCLUSIVE_DESCRIPTOR)
        field(ENDDATEINCLUSIVE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The format is passed for each field. A bound of Instant.fromEpochSeconds(1_700_000_000)
        // is written as the number 1700000000, and a range with neither bound set becomes {}.
        input.beginDateInclusive?.let { field(BEGINDATEINCLUSIVE_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
        input.endDateInclusive?.let { field(ENDDATEINCLUSIVE_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
    }
}
