package aws.sdk.kotlin.services.billing.endpoints.internal

import aws.sdk.kotlin.services.billing.BillingClient
import aws.sdk.kotlin.services.billing.endpoints.BillingEndpointParameters
import aws.smithy.kotlin.runtime.awsprotocol.AwsAttributes
import aws.smithy.kotlin.runtime.client.endpoints.Endpoint
import aws.smithy.kotlin.runtime.http.operation.EndpointResolver
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** Builds the endpoint parameters of a call from the client config and hands them to its endpoint provider. */
internal class EndpointResolverAdapter(private val config: BillingClient.Config) : EndpointResolver {
    override suspend fun resolve(context: ExecutionContext): Endpoint = config.endpointProvider.resolveEndpoint(
        BillingEndpointParameters {
            endpoint = config.endpointUrl?.toString()
            region = context.getOrNull(AwsAttributes.Region) ?: config.region
        },
    )
}
