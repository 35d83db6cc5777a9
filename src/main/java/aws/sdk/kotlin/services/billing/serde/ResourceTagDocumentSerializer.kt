/*
 * Writes one ResourceTag as a nested JSON object into a serializer owned by the caller, such as
 * the tag list writer in TagResourceOperationSerializer.kt.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.ResourceTag
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes one tag; a null value is left out.
 */
internal fun serializeResourceTagDocument(serializer: Serializer, input: ResourceTag) {
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("key"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KEY_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The key is written with no null check, so every tag object carries a key.
        field(KEY_DESCRIPTOR, input.key)
        input.value?.let { field(VALUE_DESCRIPTOR, it) }
    }
}
