/*
 * Reads a JSON object holding beginDate and endDate into an EnterpriseSupportTimePeriod. Both
 * values are parsed as epoch-second timestamps. Unrecognised keys are skipped, and the builder is
 * finalised after the object ends.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.EnterpriseSupportTimePeriod
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeEnterpriseSupportTimePeriodDocument(deserializer: Deserializer): EnterpriseSupportTimePeriod {
    val builder = EnterpriseSupportTimePeriod.Builder()

    val BEGINDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("beginDate"))
    val ENDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("endDate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BEGINDATE_DESCRIPTOR)
        field(ENDDATE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // EPOCH_SECONDS means the value is a count of seconds since the Unix epoch. For
                // example, 86400 decodes to one day after the epoch.
                BEGINDATE_DESCRIPTOR.index -> builder.beginDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                ENDDATE_DESCRIPTOR.index -> builder.endDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // A null field index marks the end of the object. Any date that was never seen
                // stays unset on the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
