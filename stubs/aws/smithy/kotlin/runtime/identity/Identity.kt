// Replacement of the runtime's identity types, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.identity

import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.collections.Attributes

/** Who is making a request. */
interface Identity

/** Resolves the identity for a request. */
interface IdentityProvider {
    suspend fun resolve(attributes: Attributes): Identity
}

/** Gives the identity provider for each auth scheme. */
interface IdentityProviderConfig {
    fun identityProviderForScheme(schemeId: AuthSchemeId): IdentityProvider
}
