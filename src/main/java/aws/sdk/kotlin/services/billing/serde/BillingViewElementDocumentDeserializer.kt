/*
 * Reads one JSON object into a BillingViewElement through its builder. Each known key is matched
 * by descriptor index and decoded by kind. The nested dataFilterExpression member is handed to
 * deserializeExpressionDocument on the same deserializer. After the object ends, the builder runs
 * its correction step and builds the result.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.BillingViewElement
import aws.sdk.kotlin.services.billing.model.BillingViewType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeBillingViewElementDocument(deserializer: Deserializer): BillingViewElement {
    // The builder collects members as they are read. A key that never appears leaves its member
    // unset.
    val builder = BillingViewElement.Builder()

    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val BILLINGVIEWTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("billingViewType"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val DATAFILTEREXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("dataFilterExpression"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OWNERACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ownerAccountId"))
    val UPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updatedAt"))
    // The field descriptors get their indexes from being registered here, and those indexes are
    // what the when branches below compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(BILLINGVIEWTYPE_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DATAFILTEREXPRESSION_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OWNERACCOUNTID_DESCRIPTOR)
        field(UPDATEDAT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex gives a registered index for a known key, null at the end of the
            // object, and any other value for keys not in the descriptor. If a key repeats, its
            // later value overwrites the earlier one in the builder.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()

                // The enum arrives as a plain JSON string and is converted with
                // BillingViewType.fromValue.
                BILLINGVIEWTYPE_DESCRIPTOR.index -> builder.billingViewType = BillingViewType.fromValue(deserializeString())

                // createdAt and updatedAt are read as epoch seconds, matching the numeric form
                // that the serializer writes.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)

                // The struct is parsed by its own document deserializer, which uses the outer
                // deserializer so that reading continues at the current position.
                DATAFILTEREXPRESSION_DESCRIPTOR.index -> builder.dataFilterExpression = deserializeExpressionDocument(deserializer)

                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()

                NAME_DESCRIPTOR.index -> builder.name = deserializeString()

                OWNERACCOUNTID_DESCRIPTOR.index -> builder.ownerAccountId = deserializeString()

                UPDATEDAT_DESCRIPTOR.index -> builder.updatedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)

                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This runs only after the loop has finished, so the correction step sees every member that
    // was read.
    builder.correctErrors()
    return builder.build()
}
