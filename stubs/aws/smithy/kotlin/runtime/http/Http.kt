// Replacement of the runtime's HTTP types, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.request.HttpRequest
import aws.smithy.kotlin.runtime.http.response.HttpResponse

enum class HttpMethod { GET, POST, PUT, DELETE, HEAD }

/** A request or response body held in memory. */
sealed class HttpBody {
    abstract fun readAll(): ByteArray?

    object Empty : HttpBody() {
        override fun readAll(): ByteArray? = null
    }

    class Bytes(val bytes: ByteArray) : HttpBody() {
        override fun readAll(): ByteArray = bytes
    }

    companion object {
        fun fromBytes(bytes: ByteArray?): HttpBody = if (bytes == null || bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

data class HttpStatusCode(val value: Int) {
    override fun toString(): String = value.toString()
}

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** Header names are matched without regard to case; each name may hold several values. */
open class Headers internal constructor(protected val entries: MutableMap<String, MutableList<String>>) {
    operator fun get(name: String): String? = getAll(name)?.firstOrNull()
    fun getAll(name: String): List<String>? = entries.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value
    operator fun contains(name: String): Boolean = getAll(name) != null
    fun names(): Set<String> = entries.keys
    fun entries(): Map<String, List<String>> = entries

    companion object {
        fun of(values: Map<String, List<String>>): Headers = Headers(values.mapValuesTo(linkedMapOf()) { it.value.toMutableList() })
    }
}

class HeadersBuilder : Headers(linkedMapOf()) {
    operator fun set(name: String, value: String) {
        remove(name)
        entries[name] = mutableListOf(value)
    }

    fun append(name: String, value: String) {
        val current = getAll(name)
        if (current == null) entries[name] = mutableListOf(value) else (current as MutableList<String>).add(value)
    }

    fun setMissing(name: String, value: String) {
        if (name !in this) set(name, value)
    }

    fun remove(name: String) {
        entries.keys.removeAll { it.equals(name, ignoreCase = true) }
    }

    fun appendAll(other: Headers) = other.entries().forEach { (name, values) -> values.forEach { append(name, it) } }

    fun build(): Headers = of(entries)
}

/** One exchange: the request that was sent and the response that came back. */
data class HttpCall(val request: HttpRequest, val response: HttpResponse)

/** Sends requests through an engine. */
class SdkHttpClient(val engine: aws.smithy.kotlin.runtime.http.engine.HttpClientEngine) {
    suspend fun call(request: HttpRequest): HttpCall = HttpCall(request, engine.roundTrip(request))
}
