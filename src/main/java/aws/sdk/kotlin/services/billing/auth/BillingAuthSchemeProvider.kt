/*
 * Picks the auth scheme of each Billing call. Every operation signs with SigV4; the signing name
 * "billing" comes from the scheme and the context that DefaultBillingClient fills.
 */
package aws.sdk.kotlin.services.billing.auth

import aws.sdk.kotlin.services.billing.BillingClient
import aws.smithy.kotlin.runtime.auth.AuthOption
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.client.SdkClientOption
import aws.smithy.kotlin.runtime.http.auth.AuthSchemeResolver
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** What the choice of auth scheme may depend on. */
class BillingAuthSchemeParameters(val operationName: String)

interface BillingAuthSchemeProvider {
    suspend fun resolveAuthScheme(params: BillingAuthSchemeParameters): List<AuthOption>
}

/** SigV4 for every operation. */
class DefaultBillingAuthSchemeProvider : BillingAuthSchemeProvider {
    override suspend fun resolveAuthScheme(params: BillingAuthSchemeParameters): List<AuthOption> = listOf(AuthOption(AuthSchemeId.AwsSigV4))
}

/** Hands each call's operation name to the configured auth scheme provider. */
internal class BillingAuthSchemeProviderAdapter(private val config: BillingClient.Config) : AuthSchemeResolver {
    override suspend fun resolve(context: ExecutionContext): List<AuthOption> =
        config.authSchemeProvider.resolveAuthScheme(BillingAuthSchemeParameters(context[SdkClientOption.OperationName]))
}
