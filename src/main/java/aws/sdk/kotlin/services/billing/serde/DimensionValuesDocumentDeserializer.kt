/*
 * Converts a JSON object into a DimensionValues model. It does this by declaring descriptors for
 * the two keys it recognises and walking the object's fields in a loop. Each matched value is
 * stored on a builder, and the builder is finalised once the object has no more fields.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.Dimension
import aws.sdk.kotlin.services.billing.model.DimensionValues
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDimensionValuesDocument(deserializer: Deserializer): DimensionValues {
    val builder = DimensionValues.Builder()

    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("key"))
    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("values"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KEY_DESCRIPTOR)
        field(VALUES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index means the object has no fields left and ends the loop. Keys not
            // declared in OBJ_DESCRIPTOR go to skipValue, so extra keys are ignored instead of
            // causing a failure.
            when (findNextFieldIndex()) {
                // The raw string goes through Dimension.fromValue, so the builder receives the
                // enum form rather than the text.
                KEY_DESCRIPTOR.index -> builder.key = Dimension.fromValue(deserializeString())
                // If "values" appears more than once, the last list read replaces the earlier one.
                VALUES_DESCRIPTOR.index -> builder.values = deserializer.deserializeList(VALUES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A null element aborts the whole document. For example, ["a", null]
                        // throws on its second element instead of returning a one-item list.
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'values'.")
                        }
                        col0.add(el0)
                    }
                    col0
                }

                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This runs only after the loop, so it acts on every field that was present.
    builder.correctErrors()
    return builder.build()
}
