/*
 * Resolves where Billing calls go: a configured endpoint URL as it is, else the endpoint of the
 * configured region.
 */
package aws.sdk.kotlin.services.billing.endpoints

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.client.endpoints.Endpoint
import aws.smithy.kotlin.runtime.client.endpoints.EndpointProvider
import aws.smithy.kotlin.runtime.http.request.Url

/**
 * Built only through invoke with a Builder block. Both fields may be null, and
 * DefaultBillingEndpointProvider decides which one wins.
 */
class BillingEndpointParameters private constructor(builder: Builder) {
    /** An endpoint URL that overrides the region's. */
    val endpoint: String? = builder.endpoint
    /**
     * Read only when endpoint is null, to build the regional host name.
     */
    val region: String? = builder.region

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): BillingEndpointParameters = Builder().apply(block).build()
    }

    override fun toString(): String = "BillingEndpointParameters(endpoint=$endpoint, region=$region)"

    @SdkDsl
    class Builder {
        var endpoint: String? = null
        var region: String? = null

        @PublishedApi
        internal fun build(): BillingEndpointParameters = BillingEndpointParameters(this)
    }
}

fun interface BillingEndpointProvider : EndpointProvider<BillingEndpointParameters>

class DefaultBillingEndpointProvider : BillingEndpointProvider {
    override suspend fun resolveEndpoint(params: BillingEndpointParameters): Endpoint {
        // A set endpoint returns at once, so region is ignored even when it is null.
        params.endpoint?.let { return Endpoint(Url.parse(it)) }
        // With neither value set there is nowhere to send the call, so resolution throws.
        val region = params.region ?: throw IllegalStateException("No endpoint: set region or endpointUrl in the Billing client config")
        // The region goes into the host as it is; for example, us-east-1 gives the host
        // billing.us-east-1.amazonaws.com over https.
        return Endpoint(Url.parse("https://billing.$region.amazonaws.com"))
    }
}
