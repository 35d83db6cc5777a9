// Replacement of the runtime's serde package, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.serde

/** What kind of value a field holds. */
sealed class SerialKind {
    object Boolean : SerialKind()
    object Integer : SerialKind()
    object Long : SerialKind()
    object Double : SerialKind()
    object String : SerialKind()
    object Timestamp : SerialKind()
    object Enum : SerialKind()
    object List : SerialKind()
    object Map : SerialKind()
    object Struct : SerialKind()
}

/** Format-specific information attached to a field (e.g. its JSON name). */
interface FieldTrait

/** Describes one member of a structure; [index] is its position in the owning [SdkObjectDescriptor]. */
class SdkFieldDescriptor(val kind: SerialKind, vararg traits: FieldTrait) {
    val traits: Set<FieldTrait> = traits.toSet()
    var index: Int = 0
}

/** Describes a structure as its ordered list of fields. */
class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        private val fields = mutableListOf<SdkFieldDescriptor>()
        fun field(desc: SdkFieldDescriptor) {
            desc.index = fields.size
            fields.add(desc)
        }
        internal fun build() = SdkObjectDescriptor(fields.toList())
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()
    }
}

class DeserializationException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)

class SerializationException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)
