/*
 * Writes a BillingFeatureFilter as a JSON object. The name key holds the enum's wire string, and
 * the value key holds an array of strings.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.BillingFeatureFilter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeBillingFeatureFilterDocument(serializer: Serializer, input: BillingFeatureFilter) {
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("name"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are left out entirely rather than written as JSON null. For example, a null
        // name with value ["a","b"] produces {"value":["a","b"]}.
        input.name?.let { field(NAME_DESCRIPTOR, it.value) }
        if (input.value != null) {
            listField(VALUE_DESCRIPTOR) {
                for (el0 in input.value) {
                    serializeString(el0)
                }
            }
        }
    }
}
