/*
 * Writes one DimensionValues as a JSON object with its key and its list of values, and
 * serializeExpressionDocument uses it for the nested "dimensions" member of a filter.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.DimensionValues
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the dimension as its wire string under "key", and the values in list order.
 */
internal fun serializeDimensionValuesDocument(serializer: Serializer, input: DimensionValues) {
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("key"))
    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("values"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KEY_DESCRIPTOR)
        field(VALUES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // key and values are written without null checks, so both keys are always present, and an
        // empty list gives "values": [].
        field(KEY_DESCRIPTOR, input.key.value)
        listField(VALUES_DESCRIPTOR) {
            for (el0 in input.values) {
                serializeString(el0)
            }
        }
    }
}
