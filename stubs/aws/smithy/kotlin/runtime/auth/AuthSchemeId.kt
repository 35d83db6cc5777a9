// Replacement of the runtime's auth scheme ids and options, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.auth

/** Names one way of authenticating a request. */
data class AuthSchemeId(val id: String) {
    companion object {
        val AwsSigV4: AuthSchemeId = AuthSchemeId("aws.auth#sigv4")
    }
}

/** One auth scheme that an operation may use. */
data class AuthOption(val schemeId: AuthSchemeId)
