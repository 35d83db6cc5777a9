/*
 * Writes a CostCategoryValues as a JSON object with a string "key" and a "values" array, using the
 * same field names that the matching deserializer reads back.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.CostCategoryValues
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeCostCategoryValuesDocument(serializer: Serializer, input: CostCategoryValues) {
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("key"))
    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("values"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KEY_DESCRIPTOR)
        field(VALUES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(KEY_DESCRIPTOR, input.key)
        // The values are written as a nested array under the name declared by VALUES_DESCRIPTOR.
        listField(VALUES_DESCRIPTOR) {
            // Elements are written in list order, so an empty values list produces an empty JSON
            // array.
            for (el0 in input.values) {
                serializeString(el0)
            }
        }
    }
}
