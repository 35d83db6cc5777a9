// Stand-in for the remote "Billing" web service, written for this project: a small in-memory
// server speaking AWS JSON 1.0 with SigV4 checks, for local tests and examples only.
package standin

import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.auth.awssigning.DefaultAwsSigner
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.time.Instant
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.nio.file.Files
import java.nio.file.Path
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID

class ApiError(val status: Int, val type: String, msg: String, val extra: Map<String, String> = emptyMap()) : RuntimeException(msg)

private class View(
    val arn: String, var name: String, var description: String?, val type: String, val owner: String,
    var filter: Any?, val sourceViews: List<String>, val tags: LinkedHashMap<String, String?>,
    val createdAt: Long, var updatedAt: Long,
)

class BillingStandInServer(
    private val requestedPort: Int = 0,
    private val accessKeyId: String,
    private val secretAccessKey: String,
    private val accountId: String = "123456789012",
    private val region: String = "us-east-1",
    policyFile: Path? = null,
) {
    private val json = JsonFactory()
    private var server: HttpServer? = null
    /**
     * Views and client tokens live only in these maps. They are lost when the process ends, and
     * each server instance starts over with just the primary view from init. The real service
     * keeps its views.
     */
    private val views = LinkedHashMap<String, View>()
    private val tokens = HashMap<String, String>()
    /**
     * Resource policies are read once from the optional file at construction and never change. No
     * operation here can set or remove them.
     */
    private val policies: Map<String, String> = policyFile?.let { f ->
        @Suppress("UNCHECKED_CAST")
        (readJson(Files.readAllBytes(f)) as? Map<String, Any?>)?.mapValues { it.value.toString() }
    } ?: emptyMap()

    init {
        val now = System.currentTimeMillis() / 1000
        val arn = "arn:aws:billing::$accountId:billingview/primary"
        views[arn] = View(arn, "Primary View", null, "PRIMARY", accountId, null, emptyList(), LinkedHashMap(), now, now)
    }

    val port: Int get() = server?.address?.port ?: requestedPort
    val url: String get() = "http://127.0.0.1:$port"

    fun start(): BillingStandInServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", requestedPort), 0)
        s.createContext("/") { ex -> handle(ex) }
        s.start()
        server = s
        return this
    }

    fun stop() { server?.stop(0); server = null }

    private fun handle(ex: HttpExchange) {
        val (status, body) = try {
            val bytes = ex.requestBody.readBytes()
            if (ex.requestMethod != "POST" || ex.requestURI.path != "/") throw ApiError(404, "UnknownOperationException", "Only POST / is served")
            checkAuth(ex, bytes)
            val target = ex.requestHeaders.getFirst("X-Amz-Target") ?: ""
            if (!target.startsWith("AWSBilling.")) throw ApiError(400, "UnknownOperationException", "Unknown target '$target'")
            val input = try { if (bytes.isEmpty()) emptyMap<String, Any?>() else readJson(bytes) }
                catch (e: Exception) { throw ApiError(400, "SerializationException", "Malformed JSON: ${e.message}") }
            @Suppress("UNCHECKED_CAST")
            val inMap = input as? Map<String, Any?> ?: throw ApiError(400, "SerializationException", "Body must be a JSON object")
            200 to writeJson(synchronized(this) { dispatch(target.removePrefix("AWSBilling."), inMap) })
        } catch (e: ApiError) {
            e.status to writeJson(linkedMapOf<String, Any?>("__type" to e.type, "message" to e.message) + e.extra)
        } catch (e: Exception) {
            500 to writeJson(mapOf("__type" to "InternalServerException", "message" to (e.message ?: e.toString())))
        }
        ex.responseHeaders.set("Content-Type", "application/x-amz-json-1.0")
        ex.responseHeaders.set("x-amzn-RequestId", UUID.randomUUID().toString())
        ex.sendResponseHeaders(status, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    // ---- SigV4 ----
    private fun checkAuth(ex: HttpExchange, body: ByteArray) {
        val auth = ex.requestHeaders.getFirst("Authorization")
            ?: throw ApiError(400, "MissingAuthenticationTokenException", "Missing Authentication Token")
        val parts = auth.removePrefix("AWS4-HMAC-SHA256").split(',').map { it.trim() }
            .mapNotNull { p -> p.indexOf('=').takeIf { it > 0 }?.let { p.substring(0, it) to p.substring(it + 1) } }.toMap()
        val cred = parts["Credential"]?.split('/')
        val signedHeaders = parts["SignedHeaders"]?.split(';')
        val signature = parts["Signature"]
        if (cred == null || cred.size != 5 || signedHeaders == null || signature == null)
            throw ApiError(400, "MissingAuthenticationTokenException", "Malformed Authorization header")
        if (cred[0] != accessKeyId) throw ApiError(403, "UnrecognizedClientException", "The security token included in the request is invalid.")
        val amzDate = ex.requestHeaders.getFirst("X-Amz-Date") ?: throw ApiError(403, "InvalidSignatureException", "Missing X-Amz-Date")
        // The request time is parsed only so that it can be re-signed with it. It is never
        // compared with the clock, so old or future-dated requests pass. AWS rejects SigV4
        // requests whose X-Amz-Date is more than a few minutes from its own time.
        val time = try { LocalDateTime.parse(amzDate, DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'")).toEpochSecond(ZoneOffset.UTC) }
            catch (e: Exception) { throw ApiError(403, "InvalidSignatureException", "Bad X-Amz-Date") }
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        for (h in signedHeaders) {
            val values = ex.requestHeaders[h] ?: throw ApiError(403, "InvalidSignatureException", "Signed header '$h' missing")
            builder.headers.set(h.lowercase(), values.joinToString(",") { it.trim() })
        }
        builder.body = HttpBody.fromBytes(body)
        // The region and service are taken from the client's own credential scope (cred[2],
        // cred[3]). A request scoped to any region or service name passes as long as the signature
        // matches. The configured region is not consulted, whereas AWS rejects a scope naming the
        // wrong region or service. A session token header is never checked.
        runBlocking { DefaultAwsSigner.sign(builder, Credentials(accessKeyId, secretAccessKey), cred[2], cred[3], Instant.fromEpochSeconds(time)) }
        val expected = builder.headers["Authorization"]?.substringAfter("Signature=", "")?.trim()
        if (expected != signature) throw ApiError(403, "InvalidSignatureException",
            "The request signature we calculated does not match the signature you provided.")
    }

    // ---- operations ----
    private fun dispatch(op: String, i: Map<String, Any?>): Map<String, Any?> {
        val now = System.currentTimeMillis() / 1000
        return when (op) {
            "CreateBillingView" -> {
                val name = str(i, "name", true)!!
                val token = str(i, "clientToken")
                token?.let { tokens[it] }?.let { views[it] }?.let { return mapOf("arn" to it.arn, "createdAt" to it.createdAt) }
                if (views.values.any { it.name == name }) throw ApiError(400, "ConflictException", "A billing view named '$name' already exists")
                val sources = strList(i, "sourceViews")
                sources.forEach { view(it) }
                val arn = "arn:aws:billing::$accountId:billingview/custom-${UUID.randomUUID()}"
                val v = View(arn, name, str(i, "description"), "CUSTOM", accountId, i["dataFilterExpression"], sources, LinkedHashMap(), now, now)
                tagsOf(i["resourceTags"]).forEach { (k, value) -> v.tags[k] = value }
                views[arn] = v
                token?.let { tokens[it] = arn }
                mapOf("arn" to arn, "createdAt" to now)
            }
            "GetBillingView" -> {
                val v = view(str(i, "arn", true)!!)
                mapOf("billingView" to linkedMapOf("arn" to v.arn, "name" to v.name, "description" to v.description,
                    "billingViewType" to v.type, "ownerAccountId" to v.owner, "dataFilterExpression" to v.filter,
                    "createdAt" to v.createdAt, "updatedAt" to v.updatedAt))
            }
            "UpdateBillingView" -> {
                val v = view(str(i, "arn", true)!!)
                str(i, "name")?.let { n ->
                    if (views.values.any { it.name == n && it !== v }) throw ApiError(400, "ConflictException", "A billing view named '$n' already exists")
                    v.name = n
                }
                str(i, "description")?.let { v.description = it }
                if (i.containsKey("dataFilterExpression")) v.filter = i["dataFilterExpression"]
                v.updatedAt = now
                mapOf("arn" to v.arn, "updatedAt" to now)
            }
            "DeleteBillingView" -> {
                val v = view(str(i, "arn", true)!!)
                if (v.type == "PRIMARY") throw ApiError(400, "ValidationException", "The primary billing view can't be deleted", mapOf("reason" to "other"))
                views.remove(v.arn)
                mapOf("arn" to v.arn)
            }
            "ListBillingViews" -> {
                val arns = strList(i, "arns").toSet()
                val types = strList(i, "billingViewTypes").toSet()
                val owner = str(i, "ownerAccountId")
                @Suppress("UNCHECKED_CAST")
                val range = i["activeTimeRange"] as? Map<String, Any?>
                val before = range?.let { (num(it, "activeBeforeInclusive") ?: throw validation("activeTimeRange.activeBeforeInclusive is required")) }
                if (range != null && num(range, "activeAfterInclusive") == null) throw validation("activeTimeRange.activeAfterInclusive is required")
                val all = views.values.filter { v ->
                    (arns.isEmpty() || v.arn in arns) && (types.isEmpty() || v.type in types) &&
                        (owner == null || v.owner == owner) && (before == null || v.createdAt <= before)
                }.map { linkedMapOf<String, Any?>("arn" to it.arn, "name" to it.name, "description" to it.description,
                    "ownerAccountId" to it.owner, "billingViewType" to it.type) }
                page(i, all, "billingViews")
            }
            "ListSourceViewsForBillingView" -> page(i, view(str(i, "arn", true)!!).sourceViews, "sourceViews")
            "TagResource" -> {
                val v = view(str(i, "resourceArn", true)!!)
                if (i["resourceTags"] == null) throw validation("resourceTags is required")
                tagsOf(i["resourceTags"]).forEach { (k, value) -> v.tags[k] = value }
                emptyMap()
            }
            "UntagResource" -> {
                val v = view(str(i, "resourceArn", true)!!)
                if (i["resourceTagKeys"] == null) throw validation("resourceTagKeys is required")
                strList(i, "resourceTagKeys").forEach { v.tags.remove(it) }
                emptyMap()
            }
            "ListTagsForResource" -> {
                val v = view(str(i, "resourceArn", true)!!)
                mapOf("resourceTags" to v.tags.map { (k, value) -> linkedMapOf("key" to k, "value" to value) })
            }
            "GetResourcePolicy" -> {
                val arn = str(i, "resourceArn", true)!!
                val policy = policies[arn]
                if (policy == null) view(arn)
                linkedMapOf("resourceArn" to arn, "policy" to policy)
            }
            else -> throw ApiError(400, "UnknownOperationException", "Unknown operation '$op'")
        }
    }

    private fun view(arn: String) = views[arn] ?: throw ApiError(400, "ResourceNotFoundException",
        "Billing view '$arn' was not found", mapOf("resourceId" to arn, "resourceType" to "billingview"))

    private fun validation(msg: String) = ApiError(400, "ValidationException", msg, mapOf("reason" to "fieldValidationFailed"))

    private fun str(m: Map<String, Any?>, k: String, required: Boolean = false): String? {
        val v = m[k] ?: if (required) throw validation("$k is required") else return null
        return v as? String ?: throw ApiError(400, "SerializationException", "$k must be a string")
    }

    private fun num(m: Map<String, Any?>, k: String): Long? = (m[k] as? Number)?.toLong()

    private fun strList(m: Map<String, Any?>, k: String): List<String> =
        (m[k] as? List<*>)?.map { it as? String ?: throw ApiError(400, "SerializationException", "$k must hold strings") } ?: emptyList()

    private fun tagsOf(v: Any?): List<Pair<String, String?>> = (v as? List<*>)?.map { t ->
        val tm = t as? Map<*, *> ?: throw ApiError(400, "SerializationException", "resourceTags must hold objects")
        val key = tm["key"] as? String ?: throw validation("resourceTags[].key is required")
        key to (tm["value"] as? String)
    } ?: emptyList()

    private fun page(i: Map<String, Any?>, items: List<Any?>, name: String): Map<String, Any?> {
        val max = i["maxResults"]?.let { (it as? Number)?.toInt() ?: throw validation("maxResults must be a number") } ?: 100
        if (max !in 1..100) throw validation("maxResults must be between 1 and 100")
        val start = str(i, "nextToken")?.let { it.toIntOrNull() ?: throw validation("invalid nextToken") } ?: 0
        val end = minOf(items.size, start + max)
        val slice = if (start >= items.size) emptyList() else items.subList(start, end)
        return linkedMapOf(name to slice, "nextToken" to (if (end < items.size) end.toString() else null))
    }

    // ---- JSON (jackson-core streaming) ----
    private fun readJson(bytes: ByteArray): Any? = json.createParser(bytes).use { p ->
        p.nextToken() ?: throw IllegalArgumentException("empty document")
        val v = readValue(p)
        if (p.nextToken() != null) throw IllegalArgumentException("trailing content")
        v
    }

    private fun readValue(p: JsonParser): Any? = when (p.currentToken()) {
        JsonToken.START_OBJECT -> LinkedHashMap<String, Any?>().also { m ->
            while (p.nextToken() == JsonToken.FIELD_NAME) { val k = p.currentName(); p.nextToken(); m[k] = readValue(p) }
        }
        JsonToken.START_ARRAY -> ArrayList<Any?>().also { l -> while (p.nextToken() != JsonToken.END_ARRAY) l.add(readValue(p)) }
        JsonToken.VALUE_STRING -> p.text
        JsonToken.VALUE_NUMBER_INT -> p.longValue
        JsonToken.VALUE_NUMBER_FLOAT -> p.doubleValue
        JsonToken.VALUE_TRUE -> true
        JsonToken.VALUE_FALSE -> false
        JsonToken.VALUE_NULL -> null
        else -> throw IllegalArgumentException("unexpected token ${p.currentToken()}")
    }

    private fun writeJson(v: Any?): ByteArray {
        val out = ByteArrayOutputStream()
        json.createGenerator(out).use { g -> writeValue(g, v) }
        return out.toByteArray()
    }

    private fun writeValue(g: JsonGenerator, v: Any?) {
        when (v) {
            null -> g.writeNull()
            is Map<*, *> -> { g.writeStartObject(); v.forEach { (k, x) -> if (x != null) { g.writeFieldName(k.toString()); writeValue(g, x) } }; g.writeEndObject() }
            is List<*> -> { g.writeStartArray(); v.forEach { writeValue(g, it) }; g.writeEndArray() }
            is String -> g.writeString(v)
            is Int -> g.writeNumber(v)
            is Long -> g.writeNumber(v)
            is Double -> g.writeNumber(v)
            is Boolean -> g.writeBoolean(v)
            else -> g.writeString(v.toString())
        }
    }
}

fun main() {
    fun setting(prop: String, env: String, default: String?): String? =
        System.getProperty(prop) ?: System.getenv(env) ?: default
    val server = BillingStandInServer(
        requestedPort = setting("billing.standin.port", "BILLING_STANDIN_PORT", "8080")!!.toInt(),
        accessKeyId = setting("billing.standin.accessKey", "BILLING_STANDIN_ACCESS_KEY", "AKIDEXAMPLE")!!,
        secretAccessKey = setting("billing.standin.secretKey", "BILLING_STANDIN_SECRET_KEY", "standin-secret")!!,
        accountId = setting("billing.standin.account", "BILLING_STANDIN_ACCOUNT", "123456789012")!!,
        region = setting("billing.standin.region", "BILLING_STANDIN_REGION", "us-east-1")!!,
        policyFile = setting("billing.standin.policyFile", "BILLING_STANDIN_POLICY_FILE", null)?.let { Path.of(it) },
    ).start()
    println("Billing stand-in listening on ${server.url}")
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
}
