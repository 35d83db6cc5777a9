// Replacement of the runtime's AWS JSON protocol, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.client.SdkClientOption
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.operation.ModifyRequestMiddleware
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

/**
 * AWS JSON [version]: names the action in X-Amz-Target as `<targetPrefix>.<operationName>`, sets the
 * content type and sends `{}` when the operation has no body.
 */
class AwsJsonProtocol(private val targetPrefix: String, private val version: String) : ModifyRequestMiddleware {
    override suspend fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder) {
        request.headers["X-Amz-Target"] = "$targetPrefix.${context[SdkClientOption.OperationName]}"
        request.headers["Content-Type"] = "application/x-amz-json-$version"
        if (request.body is HttpBody.Empty) request.body = HttpBody.fromBytes("{}".toByteArray())
    }
}

/** Reads the error code and message of an AWS JSON error response. */
object RestJsonErrorDeserializer {
    private val json = JsonFactory()

    fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        var code: String? = headers["X-Amzn-ErrorType"]
        var bodyCode: String? = null
        var message: String? = null
        if (payload != null && payload.isNotEmpty()) {
            try {
                json.createParser(payload).use { p ->
                    if (p.nextToken() != JsonToken.START_OBJECT) throw DeserializationException("Error body is not a JSON object")
                    while (p.nextToken() == JsonToken.FIELD_NAME) {
                        val name = p.currentName()
                        val token = p.nextToken()
                        when {
                            token != JsonToken.VALUE_STRING -> p.skipChildren()
                            name == "__type" || (name == "code" && bodyCode == null) -> bodyCode = p.text
                            name == "message" || name == "Message" -> message = p.text
                        }
                    }
                }
            } catch (e: com.fasterxml.jackson.core.JacksonException) {
                throw DeserializationException("Malformed error body", e)
            }
        }
        code = (code ?: bodyCode)?.substringAfter('#')?.substringBefore(':')
        return ErrorDetails(code, message, headers["x-amzn-requestid"])
    }
}
