/*
 * Builds a BillingViewHealthStatus by walking the JSON object's keys with findNextFieldIndex and
 * storing each known value on a builder, which correctErrors and build then finish. Keys not
 * declared in OBJ_DESCRIPTOR are skipped, so extra fields do not stop parsing.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.BillingViewHealthStatus
import aws.sdk.kotlin.services.billing.model.BillingViewStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads a view's health: the status code through BillingViewStatus.fromValue, and its reasons.
 */
internal fun deserializeBillingViewHealthStatusDocument(deserializer: Deserializer): BillingViewHealthStatus {
    val builder = BillingViewHealthStatus.Builder()
    // The descriptors are local, so each call builds its own OBJ_DESCRIPTOR, and the loop below
    // matches keys to them by index.
    val STATUSCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("statusCode"))
    val STATUSREASONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("statusReasons"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUSCODE_DESCRIPTOR)
        field(STATUSREASONS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                STATUSCODE_DESCRIPTOR.index -> builder.statusCode = BillingViewStatus.fromValue(deserializeString())
                // A fresh list is built each time, so a repeated statusReasons key replaces the
                // earlier list; an empty array gives an empty list, not null.
                STATUSREASONS_DESCRIPTOR.index -> builder.statusReasons = deserializer.deserializeList(STATUSREASONS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // JSON nulls in the array are consumed but dropped, so ["a", null, "b"]
                        // yields [a, b].
                        if (nextHasValue()) {
                            col0.add(deserializeString())
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                // findNextFieldIndex returns null once the object ends, which is the normal exit
                // from the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
