// Replacement of the runtime's HTTP engine, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequest
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.io.SdkManagedBase
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest as JdkRequest
import java.net.http.HttpResponse as JdkResponse
import java.time.Duration
import java.util.concurrent.Executors

/** Sends one request and returns its response. */
interface HttpClientEngine {
    suspend fun roundTrip(request: HttpRequest): HttpResponse
}

/** The default engine: the JDK's java.net.http client. Closing it stops its worker threads. */
class JdkHttpEngine : SdkManagedBase(), HttpClientEngine {
    private val executor = Executors.newCachedThreadPool { Thread(it, "jdk-http-engine").apply { isDaemon = true } }
    private val client: HttpClient = HttpClient.newBuilder().executor(executor).connectTimeout(Duration.ofSeconds(10)).build()

    /** Headers that the JDK client sets itself and refuses from callers. */
    private val restricted = setOf("host", "content-length", "connection", "expect", "upgrade")

    override suspend fun roundTrip(request: HttpRequest): HttpResponse {
        val body = request.body.readAll()
        val builder = JdkRequest.newBuilder(URI.create(request.url.toString()))
            .method(request.method.name, if (body == null) JdkRequest.BodyPublishers.noBody() else JdkRequest.BodyPublishers.ofByteArray(body))
        request.headers.entries().forEach { (name, values) ->
            if (name.lowercase() !in restricted) values.forEach { builder.header(name, it) }
        }
        val response = client.sendAsync(builder.build(), JdkResponse.BodyHandlers.ofByteArray()).await()
        return HttpResponse(HttpStatusCode(response.statusCode()), Headers.of(response.headers().map()), HttpBody.fromBytes(response.body()))
    }

    override fun close() {
        executor.shutdownNow()
    }
}
