/*
 * Reads one credit allocation history entry from a JSON object into a
 * CreditAllocationHistoryEntry. Field descriptors link JSON member names to indices. The struct
 * reader yields one index per member, and each matching member is decoded into the builder. The
 * nested credit amount is handed to deserializeAmountDocument on the same deserializer, and once
 * the object ends the builder is corrected and built.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.CreditAllocationHistoryEntry
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCreditAllocationHistoryEntryDocument(deserializer: Deserializer): CreditAllocationHistoryEntry {
    val builder = CreditAllocationHistoryEntry.Builder()
    val ACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("accountId"))
    val APPLIEDSERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("appliedServiceName"))
    val BILLINGMONTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("billingMonth"))
    val CREDITAMOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("creditAmount"))
    val CREDITID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("creditId"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ISESTIMATEDBILL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("isEstimatedBill"))
    // Adding each field to the object descriptor is what lets findNextFieldIndex report that
    // field's index. A descriptor left out here would never match in the loop below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCOUNTID_DESCRIPTOR)
        field(APPLIEDSERVICENAME_DESCRIPTOR)
        field(BILLINGMONTH_DESCRIPTOR)
        field(CREDITAMOUNT_DESCRIPTOR)
        field(CREDITID_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ISESTIMATEDBILL_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index means the object has no more members and ends the loop. An unknown
            // member falls to else and its value is skipped, so extra JSON keys don't stop the
            // read.
            when (findNextFieldIndex()) {
                ACCOUNTID_DESCRIPTOR.index -> builder.accountId = deserializeString()
                APPLIEDSERVICENAME_DESCRIPTOR.index -> builder.appliedServiceName = deserializeString()
                BILLINGMONTH_DESCRIPTOR.index -> builder.billingMonth = deserializeString()
                // creditAmount is a nested object, so it is read by its own document deserializer
                // from the current stream position.
                CREDITAMOUNT_DESCRIPTOR.index -> builder.creditAmount = deserializeAmountDocument(deserializer)
                CREDITID_DESCRIPTOR.index -> builder.creditId = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ISESTIMATEDBILL_DESCRIPTOR.index -> builder.isEstimatedBill = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Members missing from the JSON leave their builder properties untouched. correctErrors runs
    // on the builder before build creates the result.
    builder.correctErrors()
    return builder.build()
}
