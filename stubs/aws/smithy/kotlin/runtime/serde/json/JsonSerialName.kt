// Replacement of the runtime's JSON serde, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor

/** The JSON key of a field. */
class JsonSerialName(val name: String) : FieldTrait

internal val SdkFieldDescriptor.jsonName: String
    get() = traits.firstNotNullOfOrNull { (it as? JsonSerialName)?.name }
        ?: throw IllegalStateException("field descriptor has no JsonSerialName")
