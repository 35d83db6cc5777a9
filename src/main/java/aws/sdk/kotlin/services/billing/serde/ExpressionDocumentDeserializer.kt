/*
 * Reads a filter expression object whose four recognised members are all nested objects. Each
 * member is passed to its own document deserializer, which uses the same Deserializer and so
 * continues from the current read position. The parsed parts are stored on an Expression builder,
 * which is finalised after the outer object closes.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.Expression
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeExpressionDocument(deserializer: Deserializer): Expression {
    val builder = Expression.Builder()

    // Every member is declared as SerialKind.Struct because each is parsed by a nested struct
    // deserializer, not read as a scalar.
    val COSTCATEGORIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("costCategories"))
    val DIMENSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("dimensions"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("tags"))
    val TIMERANGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("timeRange"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COSTCATEGORIES_DESCRIPTOR)
        field(DIMENSIONS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TIMERANGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each helper reads its whole nested object from the shared deserializer. After it
                // returns, the loop resumes at the next key of this outer object.
                COSTCATEGORIES_DESCRIPTOR.index -> builder.costCategories = deserializeCostCategoryValuesDocument(deserializer)
                DIMENSIONS_DESCRIPTOR.index -> builder.dimensions = deserializeDimensionValuesDocument(deserializer)
                TAGS_DESCRIPTOR.index -> builder.tags = deserializeTagValuesDocument(deserializer)
                TIMERANGE_DESCRIPTOR.index -> builder.timeRange = deserializeTimeRangeDocument(deserializer)
                // A null index ends the outer object. Any member that never appeared stays unset
                // on the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
