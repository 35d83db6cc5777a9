// Replacement of the runtime's JSON serde, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonGenerator
import java.io.ByteArrayOutputStream

/** Writes JSON through jackson-core's streaming generator. */
class JsonSerializer() : Serializer {
    private val out = ByteArrayOutputStream()
    private val gen: JsonGenerator = JsonFactory().createGenerator(out)

    internal fun beginStruct() = gen.writeStartObject()
    internal fun endStruct() = gen.writeEndObject()

    override fun toByteArray(): ByteArray {
        gen.flush()
        return out.toByteArray()
    }

    override fun field(descriptor: SdkFieldDescriptor, value: String) { name(descriptor); serializeString(value) }
    override fun field(descriptor: SdkFieldDescriptor, value: Int) { name(descriptor); serializeInt(value) }
    override fun field(descriptor: SdkFieldDescriptor, value: Long) { name(descriptor); gen.writeNumber(value) }
    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) { name(descriptor); serializeBoolean(value) }
    override fun field(descriptor: SdkFieldDescriptor, value: Double) {
        name(descriptor)
        when {
            value.isNaN() -> gen.writeString("NaN")
            value == Double.POSITIVE_INFINITY -> gen.writeString("Infinity")
            value == Double.NEGATIVE_INFINITY -> gen.writeString("-Infinity")
            else -> gen.writeNumber(value)
        }
    }
    override fun field(descriptor: SdkFieldDescriptor, value: Instant, format: TimestampFormat) {
        name(descriptor)
        serializeInstant(value, format)
    }
    override fun <T> field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
        name(descriptor)
        serializeFn(this, value)
    }
    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        name(descriptor)
        gen.writeStartArray()
        block()
        gen.writeEndArray()
    }

    override fun serializeString(value: String) = gen.writeString(value)
    override fun serializeInt(value: Int) = gen.writeNumber(value)
    override fun serializeBoolean(value: Boolean) = gen.writeBoolean(value)
    /**
     * Only two timestamp formats exist here, so each has its own branch. The runtime's
     * TimestampFormat also has RFC_5322, and its JSON serializer writes that format as a string.
     */
    override fun serializeInstant(value: Instant, format: TimestampFormat) = when (format) {
        TimestampFormat.EPOCH_SECONDS -> gen.writeNumber(value.format(format))
        TimestampFormat.ISO_8601 -> gen.writeString(value.format(format))
    }

    private fun name(descriptor: SdkFieldDescriptor) = try {
        gen.writeFieldName(descriptor.jsonName)
    } catch (e: Exception) {
        throw SerializationException("cannot write field: ${e.message}", e)
    }
}
