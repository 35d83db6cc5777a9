/*
 * Writes an Expression as a JSON object whose keys costCategories, dimensions, tags and timeRange
 * each hold a nested object produced by its own document serializer. The CreateBillingView body
 * reaches it through its dataFilterExpression field.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.Expression
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a filter expression; each member that is set is written as a nested object by its own
 * document serializer.
 */
internal fun serializeExpressionDocument(serializer: Serializer, input: Expression) {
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
    // Members are written in the fixed order below, and every non-null one is written. A null
    // member leaves its key out, so an Expression with only tags set becomes an object with the
    // single key tags.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.costCategories?.let { field(COSTCATEGORIES_DESCRIPTOR, it, ::serializeCostCategoryValuesDocument) }
        input.dimensions?.let { field(DIMENSIONS_DESCRIPTOR, it, ::serializeDimensionValuesDocument) }
        input.tags?.let { field(TAGS_DESCRIPTOR, it, ::serializeTagValuesDocument) }
        input.timeRange?.let { field(TIMERANGE_DESCRIPTOR, it, ::serializeTimeRangeDocument) }
    }
}
