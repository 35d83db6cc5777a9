/*
 * Reads one JSON object into an AdditionalCharge, taking amount, chargeType and description as
 * strings. Registering the field descriptors in the object descriptor gives each known key an
 * index. The loop then dispatches on the index the deserializer reports and stops when it reports
 * null, which marks the end of the object.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.AdditionalCharge
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAdditionalChargeDocument(deserializer: Deserializer): AdditionalCharge {
    val builder = AdditionalCharge.Builder()
    val AMOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("amount"))
    val CHARGETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("chargeType"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AMOUNT_DESCRIPTOR)
        field(CHARGETYPE_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys that match none of the three descriptors are passed over with skipValue, so
            // unknown fields don't stop parsing. A repeated key overwrites the value set earlier,
            // so the last one wins.
            when (findNextFieldIndex()) {
                AMOUNT_DESCRIPTOR.index -> {
                    builder.amount = deserializeString()
                }
                CHARGETYPE_DESCRIPTOR.index -> {
                    builder.chargeType = deserializeString()
                }
                DESCRIPTION_DESCRIPTOR.index -> {
                    builder.description = deserializeString()
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the loop has ended, so it sees every field that was read.
    builder.correctErrors()
    return builder.build()
}
