// Replacement of the runtime's endpoint types, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.client.endpoints

import aws.smithy.kotlin.runtime.http.request.Url

/** Where a call is sent. */
data class Endpoint(val uri: Url)

/** Resolves the endpoint from a service's endpoint parameters. */
fun interface EndpointProvider<T> {
    suspend fun resolveEndpoint(params: T): Endpoint
}
