// Replacement of the runtime's service exception and DSL marker, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime

/** Marks the builder DSLs of the models. */
@DslMarker
annotation class SdkDsl

/** What the service said about a failed call: set by the protocol's error handling. */
class ServiceErrorMetadata {
    var errorCode: String? = null
    var errorMessage: String? = null
    var requestId: String? = null
    var statusCode: Int? = null
}

/** Base of every exception that a service sends back. */
open class ServiceException : RuntimeException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}
