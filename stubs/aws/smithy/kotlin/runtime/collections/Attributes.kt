// Replacement of the runtime's typed attributes, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.collections

/** A typed key into [Attributes]. */
class AttributeKey<T : Any>(val name: String) {
    override fun toString(): String = "AttributeKey($name)"
}

/** A read-only set of typed values. */
interface Attributes {
    operator fun <T : Any> get(key: AttributeKey<T>): T = getOrNull(key) ?: throw IllegalStateException("No value for $key")
    fun <T : Any> getOrNull(key: AttributeKey<T>): T?
    operator fun contains(key: AttributeKey<*>): Boolean
}

/** A set of typed values that can change. */
open class MutableAttributes : Attributes {
    private val values = mutableMapOf<AttributeKey<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getOrNull(key: AttributeKey<T>): T? = values[key] as T?
    override fun contains(key: AttributeKey<*>): Boolean = key in values
    operator fun <T : Any> set(key: AttributeKey<T>, value: T) { values[key] = value }
    fun <T : Any> remove(key: AttributeKey<T>) { values.remove(key) }
}

fun <T : Any> MutableAttributes.putIfAbsent(key: AttributeKey<T>, value: T) {
    if (key !in this) set(key, value)
}

fun <T : Any> MutableAttributes.putIfAbsentNotNull(key: AttributeKey<T>, value: T?) {
    if (value != null) putIfAbsent(key, value)
}

/** Builds attributes from `"name" to value` pairs, keyed by name. */
class AttributesBuilder {
    internal val attributes = MutableAttributes()
    infix fun <T : Any> String.to(value: T) { attributes[AttributeKey<T>(this)] = value }
}

fun attributesOf(block: AttributesBuilder.() -> Unit): Attributes = AttributesBuilder().apply(block).attributes
