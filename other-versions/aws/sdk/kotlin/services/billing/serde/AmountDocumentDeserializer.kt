/*
 * Reads one JSON object into an Amount, keeping currencyAmount and currencyCode both as strings,
 * so no number is parsed here. Each key is matched to its descriptor index, and the loop ends when
 * findNextFieldIndex returns null.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.Amount
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAmountDocument(deserializer: Deserializer): Amount {
    val builder = Amount.Builder()
    val CURRENCYAMOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("currencyAmount"))
    val CURRENCYCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("currencyCode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CURRENCYAMOUNT_DESCRIPTOR)
        field(CURRENCYCODE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // For example, {"currencyCode":"USD","x":1} sets only currencyCode. The "x" value is
            // skipped, and currencyAmount is never assigned on the builder.
            when (findNextFieldIndex()) {
                CURRENCYAMOUNT_DESCRIPTOR.index -> {
                    builder.currencyAmount = deserializeString()
                }
                CURRENCYCODE_DESCRIPTOR.index -> {
                    builder.currencyCode = deserializeString()
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
