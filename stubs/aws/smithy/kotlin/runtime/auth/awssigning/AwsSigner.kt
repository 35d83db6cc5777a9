// Replacement of the runtime's SigV4 signer, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.auth.awssigning

import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProvider
import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.time.Instant
import java.security.MessageDigest
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Context keys that signing reads. */
object AwsSigningAttributes {
    val SigningRegion: AttributeKey<String> = AttributeKey("SigningRegion")
    val SigningService: AttributeKey<String> = AttributeKey("SigningService")
    val CredentialsProvider: AttributeKey<aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProvider> = AttributeKey("CredentialsProvider")
}

/** Signs a request in place. */
interface AwsSigner {
    suspend fun sign(request: HttpRequestBuilder, credentials: Credentials, region: String, service: String, signingTime: Instant)
}

/**
 * Signature Version 4: adds Host, X-Amz-Date, X-Amz-Security-Token (when the credentials carry a
 * session token) and an Authorization header that signs every header present.
 */
object DefaultAwsSigner : AwsSigner {
    private val dateTime = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(ZoneOffset.UTC)

    override suspend fun sign(request: HttpRequestBuilder, credentials: Credentials, region: String, service: String, signingTime: Instant) {
        val amzDate = dateTime.format(java.time.Instant.ofEpochSecond(signingTime.epochSeconds))
        val date = amzDate.substring(0, 8)
        request.headers.setMissing("Host", request.url.host + (request.url.port?.let { ":$it" } ?: ""))
        request.headers["X-Amz-Date"] = amzDate
        credentials.sessionToken?.let { request.headers["X-Amz-Security-Token"] = it }
        request.headers.remove("Authorization")

        val headers = request.headers.entries().entries
            .map { (name, values) -> name.lowercase() to values.joinToString(",") { it.trim().replace(Regex("\\s+"), " ") } }
            .sortedBy { it.first }
        val signedHeaders = headers.joinToString(";") { it.first }
        // The query string line of the canonical request is always empty and the path goes in
        // exactly as already encoded, whereas real SigV4 signing includes the sorted, encoded
        // query parameters and by default normalizes and double-encodes the path for services
        // other than S3.
        val canonicalRequest = listOf(
            request.method.name,
            request.url.path.encoded.ifEmpty { "/" },
            "",
            headers.joinToString("") { "${it.first}:${it.second}\n" },
            signedHeaders,
            hex(sha256(request.body.readAll() ?: ByteArray(0))),
        ).joinToString("\n")
        val scope = "$date/$region/$service/aws4_request"
        val stringToSign = "AWS4-HMAC-SHA256\n$amzDate\n$scope\n${hex(sha256(canonicalRequest.toByteArray()))}"
        var key = "AWS4${credentials.secretAccessKey}".toByteArray()
        for (part in listOf(date, region, service, "aws4_request")) key = hmac(key, part)
        val signature = hex(hmac(key, stringToSign))
        request.headers["Authorization"] =
            "AWS4-HMAC-SHA256 Credential=${credentials.accessKeyId}/$scope, SignedHeaders=$signedHeaders, Signature=$signature"
    }

    private fun sha256(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)

    private fun hmac(key: ByteArray, data: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data.toByteArray())

    private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
