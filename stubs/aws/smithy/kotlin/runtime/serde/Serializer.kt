// Replacement of the runtime's serde package, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

/** Writes the members of one structure. */
interface StructSerializer {
    fun field(descriptor: SdkFieldDescriptor, value: String)
    fun field(descriptor: SdkFieldDescriptor, value: Int)
    fun field(descriptor: SdkFieldDescriptor, value: Long)
    fun field(descriptor: SdkFieldDescriptor, value: Boolean)
    fun field(descriptor: SdkFieldDescriptor, value: Double)
    fun field(descriptor: SdkFieldDescriptor, value: Instant, format: TimestampFormat)
    /** Writes the member name; [serializeFn] then writes the value into the same output. */
    fun <T> field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit)
    fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
}

/** Writes the elements of one list. */
interface ListSerializer {
    fun serializeString(value: String)
    fun serializeInt(value: Int)
    fun serializeBoolean(value: Boolean)
    fun serializeInstant(value: Instant, format: TimestampFormat)
}

/** One writer that serves as the struct and list writer too. */
interface Serializer : StructSerializer, ListSerializer {
    fun toByteArray(): ByteArray
}

/** Writes a structure (`{ ... }`), at top level or nested: [block] writes its members. */
fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    val writer = this as? aws.smithy.kotlin.runtime.serde.json.JsonSerializer
        ?: throw SerializationException("unsupported serializer ${this::class}")
    writer.beginStruct()
    writer.block()
    writer.endStruct()
}
