/*
 * Reads one pricing plan tier object from a JSON deserializer into a PricingPlanTier. Each of the
 * eight known members gets a field descriptor, and these are gathered into an object descriptor.
 * The struct reader then walks the object's fields one by one and routes each to its builder
 * property by index. The builder is only built after the walk ends, so members can arrive in any
 * order.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.PricingPlanTier
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads members until the object ends and then builds the tier; a member that never appears leaves
 * its builder property unset.
 */
internal fun deserializePricingPlanTierDocument(deserializer: Deserializer): PricingPlanTier {
    val builder = PricingPlanTier.Builder()
    val ADDITIONALPERCENTAGEOFAGGREGATECHARGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("additionalPercentageOfAggregateCharges"))
    val AGGREGATECHARGESADJUSTMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("aggregateChargesAdjustment"))
    val BASECHARGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("baseCharge"))
    val INCREMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("increment"))
    val INCREMENTCHARGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("incrementCharge"))
    val INCREMENTAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("incremental"))
    val TIERMAXIMUM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tierMaximum"))
    val TIERMINIMUM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tierMinimum"))
    // Registering each descriptor here gives it the index that the when below compares against, so
    // a descriptor left out could never match.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDITIONALPERCENTAGEOFAGGREGATECHARGES_DESCRIPTOR)
        field(AGGREGATECHARGESADJUSTMENT_DESCRIPTOR)
        field(BASECHARGE_DESCRIPTOR)
        field(INCREMENT_DESCRIPTOR)
        field(INCREMENTCHARGE_DESCRIPTOR)
        field(INCREMENTAL_DESCRIPTOR)
        field(TIERMAXIMUM_DESCRIPTOR)
        field(TIERMINIMUM_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each value is read with the kind its descriptor declares: every member is a string
            // except incremental, which is a boolean, and fields with unknown names fall to
            // skipValue.
            when(findNextFieldIndex()) {
                ADDITIONALPERCENTAGEOFAGGREGATECHARGES_DESCRIPTOR.index -> builder.additionalPercentageOfAggregateCharges = deserializeString()
                AGGREGATECHARGESADJUSTMENT_DESCRIPTOR.index -> builder.aggregateChargesAdjustment = deserializeString()
                BASECHARGE_DESCRIPTOR.index -> builder.baseCharge = deserializeString()
                INCREMENT_DESCRIPTOR.index -> builder.increment = deserializeString()
                INCREMENTCHARGE_DESCRIPTOR.index -> builder.incrementCharge = deserializeString()
                INCREMENTAL_DESCRIPTOR.index -> builder.incremental = deserializeBoolean()
                TIERMAXIMUM_DESCRIPTOR.index -> builder.tierMaximum = deserializeString()
                TIERMINIMUM_DESCRIPTOR.index -> builder.tierMinimum = deserializeString()
                // A null index means the object has no more fields, which is the only exit from
                // the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs on every path just before build, after all members present in the input have been
    // assigned.
    builder.correctErrors()
    return builder.build()
}
