/*
 * Maps the auth scheme chosen for a call to the identity that signs it, giving SigV4 the
 * credentials provider from the client config.
 */
package aws.sdk.kotlin.services.billing.auth

import aws.sdk.kotlin.services.billing.BillingClient
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.identity.IdentityProvider
import aws.smithy.kotlin.runtime.identity.IdentityProviderConfig

/** Gives the configured credentials provider for SigV4. */
internal class BillingIdentityProviderConfigAdapter(private val config: BillingClient.Config) : IdentityProviderConfig {
    /**
     * Any other scheme id throws, so an authSchemeProvider that returns a non-SigV4 option fails
     * here.
     */
    override fun identityProviderForScheme(schemeId: AuthSchemeId): IdentityProvider = when (schemeId) {
        AuthSchemeId.AwsSigV4 -> config.credentialsProvider
        else -> throw IllegalStateException("No identity provider for auth scheme ${schemeId.id}")
    }
}
