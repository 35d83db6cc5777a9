/*
 * Reads one BillingViewListElement JSON object from a shared Deserializer into its builder,
 * mapping seven known keys onto builder properties and skipping the rest. The nested healthStatus
 * object is handed to deserializeBillingViewHealthStatusDocument on the same deserializer, so that
 * helper consumes the inner object and leaves the reader at the next key of this one. Once the
 * object ends, correctErrors runs on the builder before build.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.BillingViewListElement
import aws.sdk.kotlin.services.billing.model.BillingViewType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeBillingViewListElementDocument(deserializer: Deserializer): BillingViewListElement {
    val builder = BillingViewListElement.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val BILLINGVIEWTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("billingViewType"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val HEALTHSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("healthStatus"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OWNERACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ownerAccountId"))
    val SOURCEACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceAccountId"))
    // Each descriptor gets its index when it is registered here, and the when branches below match
    // on those indexes, so a field that is not registered never matches a branch.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(BILLINGVIEWTYPE_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(HEALTHSTATUS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OWNERACCOUNTID_DESCRIPTOR)
        field(SOURCEACCOUNTID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The raw string goes through BillingViewType.fromValue rather than being stored
                // as text, so builder.billingViewType holds the enum type.
                BILLINGVIEWTYPE_DESCRIPTOR.index -> builder.billingViewType = BillingViewType.fromValue(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                HEALTHSTATUS_DESCRIPTOR.index -> builder.healthStatus = deserializeBillingViewHealthStatusDocument(deserializer)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OWNERACCOUNTID_DESCRIPTOR.index -> builder.ownerAccountId = deserializeString()
                SOURCEACCOUNTID_DESCRIPTOR.index -> builder.sourceAccountId = deserializeString()
                // A null index means the object has ended; any key without a descriptor has its
                // value skipped whole.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
