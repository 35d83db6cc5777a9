// Replacement of the runtime's JSON serde, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import kotlin.time.Duration.Companion.nanoseconds

/**
 * Reads JSON through jackson-core's streaming parser. One instance serves as the struct
 * (FieldIterator) and list (ElementIterator) reader as well.
 */
class JsonDeserializer(payload: ByteArray) : FieldIterator, ElementIterator {
    private val parser: JsonParser = JsonFactory().createParser(payload)
    // true when parser.currentToken() has been read ahead but not yet consumed
    private var peeked = false
    private val structs = ArrayDeque<SdkObjectDescriptor>()

    private fun peek(): JsonToken {
        if (!peeked) {
            try {
                parser.nextToken()
            } catch (e: Exception) {
                throw DeserializationException("invalid JSON: ${e.message}", e)
            }
            peeked = true
        }
        return parser.currentToken() ?: throw DeserializationException("unexpected end of JSON")
    }

    private fun take(): JsonToken = peek().also { peeked = false }

    private fun expect(vararg tokens: JsonToken): JsonToken {
        val t = take()
        if (t !in tokens) throw DeserializationException("expected ${tokens.joinToString(" or ")} but found $t")
        return t
    }

    internal fun beginStruct(descriptor: SdkObjectDescriptor) {
        expect(JsonToken.START_OBJECT)
        structs.addLast(descriptor)
    }

    internal fun endStruct() {
        structs.removeLast()
    }

    internal fun beginList() {
        expect(JsonToken.START_ARRAY)
    }

    override fun findNextFieldIndex(): Int? {
        while (true) {
            if (expect(JsonToken.FIELD_NAME, JsonToken.END_OBJECT) == JsonToken.END_OBJECT) return null
            val name = parser.currentName()
            if (peek() == JsonToken.VALUE_NULL) {
                take()
                continue
            }
            val descriptor = structs.lastOrNull() ?: throw DeserializationException("not inside a structure")
            return descriptor.fields.firstOrNull { it.jsonName == name }?.index ?: -1
        }
    }

    override fun skipValue() {
        val t = take()
        if (t == JsonToken.START_OBJECT || t == JsonToken.START_ARRAY) parser.skipChildren()
    }

    override fun hasNextElement(): Boolean {
        if (peek() == JsonToken.END_ARRAY) {
            take()
            return false
        }
        return true
    }

    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL

    override fun deserializeString(): String {
        expect(JsonToken.VALUE_STRING)
        return parser.text
    }

    override fun deserializeInt(): Int {
        expect(JsonToken.VALUE_NUMBER_INT)
        return convert { parser.intValue }
    }

    override fun deserializeLong(): Long {
        expect(JsonToken.VALUE_NUMBER_INT)
        return convert { parser.longValue }
    }

    override fun deserializeBoolean(): Boolean =
        expect(JsonToken.VALUE_TRUE, JsonToken.VALUE_FALSE) == JsonToken.VALUE_TRUE

    override fun deserializeDouble(): Double =
        when (expect(JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT, JsonToken.VALUE_STRING)) {
            JsonToken.VALUE_STRING -> when (parser.text) {
                "NaN" -> Double.NaN
                "Infinity" -> Double.POSITIVE_INFINITY
                "-Infinity" -> Double.NEGATIVE_INFINITY
                else -> throw DeserializationException("expected a number but found \"${parser.text}\"")
            }
            else -> convert { parser.doubleValue }
        }

    /**
     * In this stub the format argument is ignored: a string is always read as ISO 8601 and a
     * number always as epoch seconds, unlike the smithy-kotlin runtime, which reads the value
     * according to the given format.
     */
    override fun deserializeInstant(format: TimestampFormat): Instant =
        when (expect(JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT, JsonToken.VALUE_STRING)) {
            JsonToken.VALUE_STRING -> convert { Instant.fromIso8601(parser.text) }
            else -> convert {
                // exact decimal, so e.g. 1700000000.123456789 keeps all its digits
                val d = parser.decimalValue
                val seconds = d.setScale(0, java.math.RoundingMode.FLOOR)
                val ns = d.subtract(seconds).movePointRight(9).setScale(0, java.math.RoundingMode.HALF_UP)
                Instant.fromEpochSeconds(seconds.longValueExact(), 0).let {
                    if (ns.signum() == 0) it else it + ns.longValueExact().nanoseconds
                }
            }
        }

    override fun deserializeNull(): Nothing? {
        expect(JsonToken.VALUE_NULL)
        return null
    }

    private inline fun <T> convert(block: () -> T): T = try {
        block()
    } catch (e: DeserializationException) {
        throw e
    } catch (e: Exception) {
        throw DeserializationException("invalid value: ${e.message}", e)
    }
}
