/*
 * Implements the Billing service client by turning each typed request into one HTTP call and
 * returning the typed response. Every operation method builds a fresh SdkHttpOperation with its
 * own serializer, deserializer and operation name, then attaches the same shared pieces: auth
 * schemes, endpoint resolver, retry settings, telemetry and middleware. The shared pieces are
 * built once per client from the config object and reused by all calls. Each operation's execution
 * context is filled with client-wide defaults by mergeServiceDefaults before the request is sent
 * with roundTrip. Closing the client releases only the resources that were registered as managed
 * during construction.
 */
package aws.sdk.kotlin.services.billing

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.runtime.http.ApiMetadata
import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.sdk.kotlin.runtime.http.interceptors.AwsSpanInterceptor
import aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric
import aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.BusinessMetricsInterceptor
import aws.sdk.kotlin.runtime.http.middleware.AwsRetryHeaderMiddleware
import aws.sdk.kotlin.runtime.http.middleware.RecursionDetection
import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.services.billing.auth.BillingAuthSchemeProviderAdapter
import aws.sdk.kotlin.services.billing.auth.BillingIdentityProviderConfigAdapter
import aws.sdk.kotlin.services.billing.endpoints.internal.EndpointResolverAdapter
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
import aws.sdk.kotlin.services.billing.serde.CreateBillingViewOperationDeserializer
import aws.sdk.kotlin.services.billing.serde.CreateBillingViewOperationSerializer
import aws.sdk.kotlin.services.billing.serde.DeleteBillingViewOperationDeserializer
import aws.sdk.kotlin.services.billing.serde.DeleteBillingViewOperationSerializer
import aws.sdk.kotlin.services.billing.serde.GetBillingViewOperationDeserializer
import aws.sdk.kotlin.services.billing.serde.GetBillingViewOperationSerializer
import aws.sdk.kotlin.services.billing.serde.GetResourcePolicyOperationDeserializer
import aws.sdk.kotlin.services.billing.serde.GetResourcePolicyOperationSerializer
import aws.sdk.kotlin.services.billing.serde.ListBillingViewsOperationDeserializer
import aws.sdk.kotlin.services.billing.serde.ListBillingViewsOperationSerializer
import aws.sdk.kotlin.services.billing.serde.ListSourceViewsForBillingViewOperationDeserializer
import aws.sdk.kotlin.services.billing.serde.ListSourceViewsForBillingViewOperationSerializer
import aws.sdk.kotlin.services.billing.serde.ListTagsForResourceOperationDeserializer
import aws.sdk.kotlin.services.billing.serde.ListTagsForResourceOperationSerializer
import aws.sdk.kotlin.services.billing.serde.TagResourceOperationDeserializer
import aws.sdk.kotlin.services.billing.serde.TagResourceOperationSerializer
import aws.sdk.kotlin.services.billing.serde.UntagResourceOperationDeserializer
import aws.sdk.kotlin.services.billing.serde.UntagResourceOperationSerializer
import aws.sdk.kotlin.services.billing.serde.UpdateBillingViewOperationDeserializer
import aws.sdk.kotlin.services.billing.serde.UpdateBillingViewOperationSerializer
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigningAttributes
import aws.smithy.kotlin.runtime.auth.awssigning.DefaultAwsSigner
import aws.smithy.kotlin.runtime.awsprotocol.AwsAttributes
import aws.smithy.kotlin.runtime.awsprotocol.json.AwsJsonProtocol
import aws.smithy.kotlin.runtime.businessmetrics.emitBusinessMetric
import aws.smithy.kotlin.runtime.client.SdkClientOption
import aws.smithy.kotlin.runtime.collections.attributesOf
import aws.smithy.kotlin.runtime.collections.putIfAbsent
import aws.smithy.kotlin.runtime.collections.putIfAbsentNotNull
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.auth.SigV4AuthScheme
import aws.smithy.kotlin.runtime.http.operation.OperationAuthConfig
import aws.smithy.kotlin.runtime.http.operation.OperationMetrics
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import aws.smithy.kotlin.runtime.http.operation.telemetry
import aws.smithy.kotlin.runtime.io.SdkManagedGroup
import aws.smithy.kotlin.runtime.io.addIfManaged
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Holds only per-client state; the operation methods keep no state between calls, so each call
 * builds and discards its own operation, serializer, deserializer, endpoint adapter and middleware
 * instances.
 */
internal class DefaultBillingClient(override val config: BillingClient.Config) : BillingClient {
    /**
     * Tracks the config-supplied resources this client shares ownership of, so close can release
     * them together.
     */
    private val managedResources = SdkManagedGroup()

    /**
     * Wraps the configured HTTP engine once; every operation's roundTrip sends through this same
     * wrapper.
     */
    private val client = SdkHttpClient(config.httpClient)

    /**
     * Adapts the config into the identity-provider lookup that the auth step uses to find
     * credentials for the chosen scheme.
     */
    private val identityProviderConfig = BillingIdentityProviderConfigAdapter(config)

    /**
     * Indexes the configured auth schemes by id, where a later scheme with the same id replaces an
     * earlier one, then adds a SigV4 scheme only if none was configured under AwsSigV4. With an
     * empty config.authSchemes the map ends up with one entry: AwsSigV4 mapped to a
     * SigV4AuthScheme signing for "billing". A user scheme registered under AwsSigV4 is kept, and
     * the default is then never built. toMap turns the mutable working copy into a read-only map
     * before it is shared by all operations.
     */
    private val configuredAuthSchemes = config.authSchemes.associateBy { it.schemeId }.toMutableMap().apply {
        getOrPut(AuthSchemeId.AwsSigV4) { SigV4AuthScheme(DefaultAwsSigner, "billing") }
    }.toMap()

    /**
     * Resolves which auth scheme an operation should use; it is passed together with
     * configuredAuthSchemes, so a scheme id it picks is looked up in that map.
     */
    private val authSchemeAdapter = BillingAuthSchemeProviderAdapter(config)

    /**
     * Telemetry scope name shared by the metrics object and every operation's telemetry block, so
     * all calls report under one scope.
     */
    private val telemetryScope = "aws.sdk.kotlin.services.billing"

    /**
     * Created once so all operations record into the same metric instruments rather than making
     * new ones on each call.
     */
    private val opMetrics = OperationMetrics(telemetryScope, config.telemetryProvider)

    /**
     * Runs after the fields above, in declaration order. addIfManaged registers a resource only
     * when it is a managed type, so objects the caller still owns are not released by close.
     */
    init {
        managedResources.addIfManaged(config.httpClient)
        managedResources.addIfManaged(config.credentialsProvider)
    }

    /**
     * Built once from the environment and the application id, then handed to the UserAgent
     * middleware on every call, so changes to the environment after construction are not seen.
     */
    private val awsUserAgentMetadata = AwsUserAgentMetadata.fromEnvironment(ApiMetadata("Billing", "1.5.0"), config.applicationId)

    /**
     * Creates a billing view.
     */
    override suspend fun createBillingView(input: CreateBillingViewRequest): CreateBillingViewResponse {
        // The type arguments fix the request and response types that the serializer and
        // deserializer below must handle.
        val op = SdkHttpOperation.build<CreateBillingViewRequest, CreateBillingViewResponse> {
            // Per-call instances; the serializer writes the request as the JSON body and the
            // deserializer reads either the result or an error from the HTTP response.
            serializeWith = CreateBillingViewOperationSerializer()
            deserializeWith = CreateBillingViewOperationDeserializer()

            // Besides naming the operation for telemetry, this name feeds the JSON protocol's
            // target header; here it becomes AWSBilling.CreateBillingView, so it must match the
            // service's operation name exactly.
            operationName = "CreateBillingView"
            serviceName = "Billing"

            // Every call reports through the client-wide provider, scope and metrics, so
            // operations differ in telemetry only by their operation name.
            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                // Marks the spans as AWS API calls, using the OpenTelemetry rpc.system attribute.
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            // Combines the scheme resolver, the scheme map and the identity lookup, so signing
            // picks a scheme, finds its identity source and signs with it.
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            // A new adapter per call over the whole config; the endpoint is resolved during
            // roundTrip, not here.
            execution.endpointResolver = EndpointResolverAdapter(
                config = config,
            )
            // The strategy and policy come straight from config, so every operation of this client
            // retries the same way.
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // Has to run before roundTrip, because the signer and other middleware read region,
        // signing service and credentials provider from this context; it only fills keys that are
        // still empty.
        mergeServiceDefaults(op.context)
        // Adds the SDK's retry-tracking request headers on each attempt, using the retry strategy
        // set above.
        op.install(AwsRetryHeaderMiddleware())
        // AwsSpanInterceptor is a single shared object, unlike the business-metrics interceptor,
        // which is created new for each call.
        op.interceptors.add(AwsSpanInterceptor)
        // Gathers the business metrics emitted into the context, such as the one below, for
        // reporting in the user agent.
        op.interceptors.add(BusinessMetricsInterceptor())
        // The check matches StaticCredentialsProvider and its subclasses only; a provider that
        // merely wraps static credentials is not flagged. The metric is recorded for each call,
        // not once per client.
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        // Selects the AWS JSON 1.0 protocol with AWSBilling as the target prefix, which sets the
        // JSON content type and the target header built from operationName.
        op.install(AwsJsonProtocol("AWSBilling", "1.0"))
        // Adds the SDK and application details collected at construction to the request's
        // user-agent headers.
        op.install(UserAgent(awsUserAgentMetadata))
        // Adds the trace header used to detect recursive calls when running inside AWS Lambda.
        op.install(RecursionDetection())
        // User interceptors go in after the built-in ones, so within each hook they are registered
        // last.
        op.interceptors.addAll(config.interceptors)
        // Executes the whole pipeline; any failure from serialization, endpoint resolution,
        // signing, transport, exhausted retries or an error response is thrown to the caller,
        // since nothing here catches it.
        return op.roundTrip(client, input)
    }

    /**
     * Deletes the specified billing view.
     */
    override suspend fun deleteBillingView(input: DeleteBillingViewRequest): DeleteBillingViewResponse {
        // Uses the same pipeline as createBillingView; only the request and response types, the
        // serde pair and the operation name differ.
        val op = SdkHttpOperation.build<DeleteBillingViewRequest, DeleteBillingViewResponse> {
            serializeWith = DeleteBillingViewOperationSerializer()
            deserializeWith = DeleteBillingViewOperationDeserializer()

            // Yields the target AWSBilling.DeleteBillingView; a mismatch would send the body to a
            // different or unknown operation.
            operationName = "DeleteBillingView"
            serviceName = "Billing"

            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            // Gets the same scheme map and adapters as every other operation, so a custom scheme
            // set in config applies to deletes too.
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(
                config = config,
            )
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // Values an interceptor or earlier step has already placed in the context are left as they
        // are, because only absent keys are filled.
        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSBilling", "1.0"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        // The deserializer builds the DeleteBillingViewResponse; the deserializer turns error
        // responses into thrown exceptions instead of return values.
        return op.roundTrip(client, input)
    }

    /**
     * Returns the attributes of a billing view.
     */
    override suspend fun getBillingView(input: GetBillingViewRequest): GetBillingViewResponse {
        // A read operation, yet it goes through the full signing and retry stack like the mutating
        // calls.
        val op = SdkHttpOperation.build<GetBillingViewRequest, GetBillingViewResponse> {
            serializeWith = GetBillingViewOperationSerializer()
            deserializeWith = GetBillingViewOperationDeserializer()

            // Produces the target AWSBilling.GetBillingView.
            operationName = "GetBillingView"
            serviceName = "Billing"

            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(
                config = config,
            )
            // A failed attempt is retried according to this shared strategy, and
            // AwsRetryHeaderMiddleware installed below runs on each attempt.
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSBilling", "1.0"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        // The input object is handed to the serializer as it is; this method does no validation of
        // its own.
        return op.roundTrip(client, input)
    }

    /**
     * Returns the resource-based policy attached to the resource.
     */
    override suspend fun getResourcePolicy(input: GetResourcePolicyRequest): GetResourcePolicyResponse {
        // Same construction as the other operations, with the resource-policy serializer and
        // deserializer.
        val op = SdkHttpOperation.build<GetResourcePolicyRequest, GetResourcePolicyResponse> {
            serializeWith = GetResourcePolicyOperationSerializer()
            deserializeWith = GetResourcePolicyOperationDeserializer()

            // Produces the target AWSBilling.GetResourcePolicy.
            operationName = "GetResourcePolicy"
            serviceName = "Billing"

            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(
                config = config,
            )
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        // Evaluated each time the method runs, so it reflects the provider object held by config
        // for this client.
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSBilling", "1.0"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Lists the billing views.
     */
    override suspend fun listBillingViews(input: ListBillingViewsRequest): ListBillingViewsResponse {
        // Builds one request per call; paging over results is left to the caller, who passes the
        // token from the previous response in the next input.
        val op = SdkHttpOperation.build<ListBillingViewsRequest, ListBillingViewsResponse> {
            serializeWith = ListBillingViewsOperationSerializer()
            deserializeWith = ListBillingViewsOperationDeserializer()

            // Produces the target AWSBilling.ListBillingViews.
            operationName = "ListBillingViews"
            serviceName = "Billing"

            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(
                config = config,
            )
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSBilling", "1.0"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        // Returns one page as the deserializer decoded it.
        return op.roundTrip(client, input)
    }

    /**
     * Lists the source views associated with the billing view.
     */
    override suspend fun listSourceViewsForBillingView(input: ListSourceViewsForBillingViewRequest): ListSourceViewsForBillingViewResponse {
        val op = SdkHttpOperation.build<ListSourceViewsForBillingViewRequest, ListSourceViewsForBillingViewResponse> {
            serializeWith = ListSourceViewsForBillingViewOperationSerializer()
            deserializeWith = ListSourceViewsForBillingViewOperationDeserializer()

            // Produces the target AWSBilling.ListSourceViewsForBillingView.
            operationName = "ListSourceViewsForBillingView"
            serviceName = "Billing"

            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            // Constructed per call like every endpoint adapter here, so it reads the current
            // config each time.
            execution.endpointResolver = EndpointResolverAdapter(
                config = config,
            )
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSBilling", "1.0"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Lists tags associated with the resource.
     */
    override suspend fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse {
        val op = SdkHttpOperation.build<ListTagsForResourceRequest, ListTagsForResourceResponse> {
            serializeWith = ListTagsForResourceOperationSerializer()
            deserializeWith = ListTagsForResourceOperationDeserializer()

            // Produces the target AWSBilling.ListTagsForResource.
            operationName = "ListTagsForResource"
            serviceName = "Billing"

            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(
                config = config,
            )
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSBilling", "1.0"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Adds tags to a resource.
     */
    override suspend fun tagResource(input: TagResourceRequest): TagResourceResponse {
        val op = SdkHttpOperation.build<TagResourceRequest, TagResourceResponse> {
            serializeWith = TagResourceOperationSerializer()
            deserializeWith = TagResourceOperationDeserializer()

            // Produces the target AWSBilling.TagResource.
            operationName = "TagResource"
            serviceName = "Billing"

            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(
                config = config,
            )
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        // The protocol is installed after the retry-header middleware and before the user agent
        // and recursion detection; every method keeps this same order.
        op.install(AwsJsonProtocol("AWSBilling", "1.0"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Removes tags from a resource.
     */
    override suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse {
        val op = SdkHttpOperation.build<UntagResourceRequest, UntagResourceResponse> {
            serializeWith = UntagResourceOperationSerializer()
            deserializeWith = UntagResourceOperationDeserializer()

            // Produces the target AWSBilling.UntagResource.
            operationName = "UntagResource"
            serviceName = "Billing"

            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(
                config = config,
            )
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSBilling", "1.0"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        // Added last, so user interceptors are the final entries in this operation's list, after
        // the span and business-metrics interceptors.
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Updates the attributes of the billing view.
     */
    override suspend fun updateBillingView(input: UpdateBillingViewRequest): UpdateBillingViewResponse {
        val op = SdkHttpOperation.build<UpdateBillingViewRequest, UpdateBillingViewResponse> {
            serializeWith = UpdateBillingViewOperationSerializer()
            deserializeWith = UpdateBillingViewOperationDeserializer()

            // Produces the target AWSBilling.UpdateBillingView.
            operationName = "UpdateBillingView"
            serviceName = "Billing"

            telemetry {
                provider = config.telemetryProvider
                scope = telemetryScope
                metrics = opMetrics
                attributes = attributesOf {
                    "rpc.system" to "aws-api"
                }
            }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
            execution.endpointResolver = EndpointResolverAdapter(
                config = config,
            )
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        mergeServiceDefaults(op.context)
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSBilling", "1.0"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        // Returns the decoded update result; like the other methods, any error response arrives as
        // a thrown exception.
        return op.roundTrip(client, input)
    }

    /**
     * Gives up this client's share of each resource registered in init; objects that were not
     * managed were never added, so they remain the caller's to close.
     */
    override fun close() {
        managedResources.unshareAll()
    }

    /**
     * Copies client-wide settings into one operation's context without overwriting keys already
     * present, so anything set earlier in that context takes precedence over config.
     */
    private fun mergeServiceDefaults(ctx: ExecutionContext) {
        ctx.putIfAbsent(SdkClientOption.ClientName, config.clientName)
        ctx.putIfAbsent(SdkClientOption.LogMode, config.logMode)
        // The NotNull variant is used for settings that config may leave null, so an unset
        // provider adds no entry at all.
        ctx.putIfAbsentNotNull(SdkClientOption.IdempotencyTokenProvider, config.idempotencyTokenProvider)
        // One config value feeds two keys: with region us-east-1, both Region and SigningRegion
        // become us-east-1, and with a null region neither key is written.
        ctx.putIfAbsentNotNull(AwsAttributes.Region, config.region)
        ctx.putIfAbsentNotNull(AwsSigningAttributes.SigningRegion, config.region)
        // Matches the service name given to the default SigV4AuthScheme when the scheme map was
        // built, so signing uses "billing" unless the context already names another service.
        ctx.putIfAbsent(AwsSigningAttributes.SigningService, "billing")
        // Placed in the context so the signing step can fetch credentials from the configured
        // provider.
        ctx.putIfAbsent(AwsSigningAttributes.CredentialsProvider, config.credentialsProvider)
    }
}
