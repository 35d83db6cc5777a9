// Replacement of the runtime's HTTP auth schemes, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.http.auth

import aws.smithy.kotlin.runtime.auth.AuthOption
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigner
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigningAttributes
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.identity.Identity
import aws.smithy.kotlin.runtime.identity.IdentityProvider
import aws.smithy.kotlin.runtime.identity.IdentityProviderConfig
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.time.Instant

/** Signs a request with a resolved identity. */
interface HttpSigner {
    suspend fun sign(request: HttpRequestBuilder, identity: Identity, context: ExecutionContext)
}

/** One way of authenticating: its id, where its identity comes from, and its signer. */
interface AuthScheme {
    val schemeId: AuthSchemeId
    val signer: HttpSigner
    fun identityProvider(identityProviderConfig: IdentityProviderConfig): IdentityProvider =
        identityProviderConfig.identityProviderForScheme(schemeId)
}

/** Picks the auth options of one call, in order of preference. */
interface AuthSchemeResolver {
    suspend fun resolve(context: ExecutionContext): List<AuthOption>
}

/**
 * SigV4 with [signer]. The region and signing name come from the call's context; [serviceName] is
 * used when the context holds no signing name.
 */
class SigV4AuthScheme(awsSigner: AwsSigner, private val serviceName: String? = null) : AuthScheme {
    override val schemeId: AuthSchemeId = AuthSchemeId.AwsSigV4

    override val signer: HttpSigner = object : HttpSigner {
        override suspend fun sign(request: HttpRequestBuilder, identity: Identity, context: ExecutionContext) {
            val credentials = identity as? Credentials ?: throw IllegalStateException("SigV4 needs credentials, got $identity")
            val region = context.getOrNull(AwsSigningAttributes.SigningRegion)
                ?: throw IllegalStateException("No signing region: set region in the client config")
            val service = context.getOrNull(AwsSigningAttributes.SigningService) ?: serviceName
                ?: throw IllegalStateException("No signing name")
            awsSigner.sign(request, credentials, region, service, Instant.now())
        }
    }
}
