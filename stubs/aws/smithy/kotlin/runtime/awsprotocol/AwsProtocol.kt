// Replacement of the runtime's AWS protocol helpers, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.response.HttpResponse

object AwsAttributes {
    /** The region that a call is made in. */
    val Region: AttributeKey<String> = AttributeKey("AwsRegion")
}

/** The code, message and request id of an error response. */
data class ErrorDetails(val code: String?, val message: String?, val requestId: String?)

/** The same response with the payload that was already read as its body. */
fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = HttpResponse(status, headers, HttpBody.fromBytes(payload))

/** Fills the exception's error metadata from the response and the parsed error details. */
fun ServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails?) {
    sdkErrorMetadata.statusCode = response.status.value
    sdkErrorMetadata.requestId = errorDetails?.requestId ?: response.headers["x-amzn-requestid"]
    sdkErrorMetadata.errorCode = errorDetails?.code
    sdkErrorMetadata.errorMessage = errorDetails?.message ?: message
}
