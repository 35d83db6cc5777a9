// Replacement of the runtime's HTTP request types, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HeadersBuilder
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod

class HttpRequest(val method: HttpMethod, val url: Url, val headers: Headers, val body: HttpBody)

data class Url(val scheme: String, val host: String, val port: Int?, val path: String) {
    override fun toString(): String = "$scheme://$host${port?.let { ":$it" } ?: ""}$path"

    companion object {
        /** Reads an absolute URL such as `http://127.0.0.1:8080` or `https://billing.us-east-1.amazonaws.com/`. */
        fun parse(value: String): Url {
            val uri = java.net.URI(value)
            require(uri.scheme != null && uri.host != null) { "Not an absolute URL: '$value'" }
            // In this stub parse keeps only the scheme, host, port and raw path, so any query
            // string or fragment is dropped, unlike the smithy-kotlin runtime's Url.parse, which
            // keeps query parameters and the fragment.
            return Url(uri.scheme, uri.host, uri.port.takeIf { it >= 0 }, uri.rawPath ?: "")
        }
    }
}

class UrlBuilder {
    class PathBuilder {
        var encoded: String = "/"
    }

    var scheme: String = "https"
    var host: String = ""
    var port: Int? = null
    val path = PathBuilder()

    fun build(): Url = Url(scheme, host, port, path.encoded.ifEmpty { "/" })
}

class HttpRequestBuilder {
    var method: HttpMethod = HttpMethod.GET
    val url = UrlBuilder()
    val headers = HeadersBuilder()
    var body: HttpBody = HttpBody.Empty

    fun build(): HttpRequest = HttpRequest(method, url.build(), headers.build(), body)

    fun copy(): HttpRequestBuilder = HttpRequestBuilder().also {
        it.method = method
        it.url.scheme = url.scheme
        it.url.host = url.host
        it.url.port = url.port
        it.url.path.encoded = url.path.encoded
        it.headers.appendAll(headers)
        it.body = body
    }
}

fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) = url.apply(block)
