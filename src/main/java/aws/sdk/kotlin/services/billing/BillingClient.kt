/*
 * The public face of the Billing client: its config, with the defaults that DefaultBillingClient
 * and the adapters read, and the ten operations. BillingClient { ... } builds the config and
 * returns the real client.
 */
package aws.sdk.kotlin.services.billing

import aws.sdk.kotlin.runtime.auth.credentials.EnvironmentCredentialsProvider
import aws.sdk.kotlin.services.billing.auth.BillingAuthSchemeProvider
import aws.sdk.kotlin.services.billing.auth.DefaultBillingAuthSchemeProvider
import aws.sdk.kotlin.services.billing.endpoints.BillingEndpointProvider
import aws.sdk.kotlin.services.billing.endpoints.DefaultBillingEndpointProvider
import aws.sdk.kotlin.services.billing.model.CreateBillingViewRequest
import aws.sdk.kotlin.services.billing.model.CreateBillingViewResponse
import aws.sdk.kotlin.services.billing.model.DeleteBillingViewRequest
import aws.sdk.kotlin.services.billing.model.DeleteBillingViewResponse
import aws.sdk.kotlin.services.billing.model.GetBillingViewRequest
import aws.sdk.kotlin.services.billing.model.GetBillingViewResponse
import aws.sdk.kotlin.services.billing.model.GetResourcePolicyRequest
import aws.sdk.kotlin.services.billing.model.GetResourcePolicyResponse
import aws.sdk.kotlin.services.billing.model.ListBillingViewsRequest
import aws.sdk.kotlin.services.billing.model.ListBillingViewsResponse
import aws.sdk.kotlin.services.billing.model.ListSourceViewsForBillingViewRequest
import aws.sdk.kotlin.services.billing.model.ListSourceViewsForBillingViewResponse
import aws.sdk.kotlin.services.billing.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.billing.model.ListTagsForResourceResponse
import aws.sdk.kotlin.services.billing.model.TagResourceRequest
import aws.sdk.kotlin.services.billing.model.TagResourceResponse
import aws.sdk.kotlin.services.billing.model.UntagResourceRequest
import aws.sdk.kotlin.services.billing.model.UntagResourceResponse
import aws.sdk.kotlin.services.billing.model.UpdateBillingViewRequest
import aws.sdk.kotlin.services.billing.model.UpdateBillingViewResponse
import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProvider
import aws.smithy.kotlin.runtime.client.IdempotencyTokenProvider
import aws.smithy.kotlin.runtime.client.LogMode
import aws.smithy.kotlin.runtime.http.auth.AuthScheme
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.engine.JdkHttpEngine
import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor
import aws.smithy.kotlin.runtime.http.request.Url
import aws.smithy.kotlin.runtime.retries.RetryStrategy
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy
import aws.smithy.kotlin.runtime.retries.policy.RetryPolicy
import aws.smithy.kotlin.runtime.retries.policy.StandardRetryPolicy
import aws.smithy.kotlin.runtime.telemetry.TelemetryProvider
import java.io.Closeable

/**
 * A client for the Billing service, which manages billing views. Close it when done to release
 * its HTTP engine.
 */
interface BillingClient : Closeable {
    val config: Config

    companion object {
        /** Builds the config with [block] and returns a client over it. */
        operator fun invoke(block: Config.Builder.() -> Unit): BillingClient = DefaultBillingClient(Config.Builder().apply(block).build())
    }

    class Config private constructor(builder: Builder) {
        val httpClient: HttpClientEngine = builder.httpClient ?: JdkHttpEngine()
        val credentialsProvider: CredentialsProvider = builder.credentialsProvider ?: EnvironmentCredentialsProvider()
        val authSchemes: List<AuthScheme> = builder.authSchemes
        val authSchemeProvider: BillingAuthSchemeProvider = builder.authSchemeProvider ?: DefaultBillingAuthSchemeProvider()
        val telemetryProvider: TelemetryProvider = builder.telemetryProvider ?: TelemetryProvider.None
        val retryStrategy: RetryStrategy = builder.retryStrategy ?: StandardRetryStrategy()
        val retryPolicy: RetryPolicy<Any?> = builder.retryPolicy ?: StandardRetryPolicy
        val interceptors: List<HttpInterceptor> = builder.interceptors
        val clientName: String = builder.clientName ?: "Billing"
        val logMode: LogMode = builder.logMode ?: LogMode.Default
        val idempotencyTokenProvider: IdempotencyTokenProvider = builder.idempotencyTokenProvider ?: IdempotencyTokenProvider.Default
        val region: String? = builder.region
        val applicationId: String? = builder.applicationId
        val endpointUrl: Url? = builder.endpointUrl
        val endpointProvider: BillingEndpointProvider = builder.endpointProvider ?: DefaultBillingEndpointProvider()

        @SdkDsl
        class Builder {
            /** The engine that sends requests; by default one over the JDK's HTTP client. */
            var httpClient: HttpClientEngine? = null

            /** By default the keys in AWS_ACCESS_KEY_ID, AWS_SECRET_ACCESS_KEY and AWS_SESSION_TOKEN. */
            var credentialsProvider: CredentialsProvider? = null
            var authSchemes: List<AuthScheme> = emptyList()
            var authSchemeProvider: BillingAuthSchemeProvider? = null
            var telemetryProvider: TelemetryProvider? = null
            var retryStrategy: RetryStrategy? = null
            var retryPolicy: RetryPolicy<Any?>? = null
            var interceptors: MutableList<HttpInterceptor> = mutableListOf()
            var clientName: String? = null
            var logMode: LogMode? = null
            var idempotencyTokenProvider: IdempotencyTokenProvider? = null
            var region: String? = null
            var applicationId: String? = null

            /** Sends every call here instead of the region's endpoint. */
            var endpointUrl: Url? = null
            var endpointProvider: BillingEndpointProvider? = null

            fun build(): Config = Config(this)
        }
    }

    /** Creates a billing view. */
    suspend fun createBillingView(input: CreateBillingViewRequest): CreateBillingViewResponse

    /** Deletes the specified billing view. */
    suspend fun deleteBillingView(input: DeleteBillingViewRequest): DeleteBillingViewResponse

    /** Returns the attributes of a billing view. */
    suspend fun getBillingView(input: GetBillingViewRequest): GetBillingViewResponse

    /** Returns the resource-based policy attached to the resource. */
    suspend fun getResourcePolicy(input: GetResourcePolicyRequest): GetResourcePolicyResponse

    /** Lists the billing views. */
    suspend fun listBillingViews(input: ListBillingViewsRequest): ListBillingViewsResponse

    /** Lists the source views associated with the billing view. */
    suspend fun listSourceViewsForBillingView(input: ListSourceViewsForBillingViewRequest): ListSourceViewsForBillingViewResponse

    /** Lists tags associated with the resource. */
    suspend fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse

    /** Adds tags to a resource. */
    suspend fun tagResource(input: TagResourceRequest): TagResourceResponse

    /** Removes tags from a resource. */
    suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse

    /** Updates the attributes of the billing view. */
    suspend fun updateBillingView(input: UpdateBillingViewRequest): UpdateBillingViewResponse
}
