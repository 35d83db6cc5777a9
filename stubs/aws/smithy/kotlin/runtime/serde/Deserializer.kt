// Replacement of the runtime's serde package, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

/** Reads the next value from the input. */
interface Deserializer {
    fun deserializeString(): String
    fun deserializeInt(): Int
    fun deserializeLong(): Long
    fun deserializeBoolean(): Boolean
    fun deserializeDouble(): Double
    fun deserializeInstant(format: TimestampFormat): Instant
    /** Consumes a null value. */
    fun deserializeNull(): Nothing?
}

/** Walks the members of one structure. */
interface FieldIterator : Deserializer {
    /**
     * Moves to the next member and returns its descriptor index, -1 for an unknown member (whose
     * value must then be skipped), or null at the end of the structure. Members whose value is
     * null are skipped here and never returned.
     */
    fun findNextFieldIndex(): Int?
    /** Skips the current member's value, including nested objects and arrays. */
    fun skipValue()
}

/** Walks the elements of one list. */
interface ElementIterator : Deserializer {
    /** True if another element follows; false consumes the end of the list. */
    fun hasNextElement(): Boolean
    /** False if the next element is null (read it with deserializeNull). */
    fun nextHasValue(): Boolean
}

private fun Deserializer.json(): JsonDeserializer =
    this as? JsonDeserializer ?: throw DeserializationException("unsupported deserializer ${this::class}")

/** Reads a structure, which must come next; [block] loops findNextFieldIndex until null. */
fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T {
    val reader = json()
    reader.beginStruct(descriptor)
    try {
        return reader.block()
    } finally {
        reader.endStruct()
    }
}

/** Reads a list, which must come next; [block] loops hasNextElement until false. */
fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T {
    val reader = json()
    reader.beginList()
    return reader.block()
}
