// Replacement of the runtime's operation pipeline, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.client.SdkClientOption
import aws.smithy.kotlin.runtime.client.endpoints.Endpoint
import aws.smithy.kotlin.runtime.collections.Attributes
import aws.smithy.kotlin.runtime.collections.attributesOf
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.auth.AuthScheme
import aws.smithy.kotlin.runtime.http.auth.AuthSchemeResolver
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.identity.IdentityProviderConfig
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.retries.RetryStrategy
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy
import aws.smithy.kotlin.runtime.retries.policy.RetryPolicy
import aws.smithy.kotlin.runtime.retries.policy.StandardRetryPolicy
import aws.smithy.kotlin.runtime.telemetry.TelemetryProvider

/** Turns an operation's input into a request. */
interface HttpSerializer<in T> {
    interface NonStreaming<in T> : HttpSerializer<T> {
        fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
    }
}

/** Turns a response, with its whole payload, into an operation's output or throws its error. */
interface HttpDeserializer<out T> {
    interface NonStreaming<out T> : HttpDeserializer<T> {
        fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T
    }
}

/** Changes the request of each attempt before it is signed. */
interface ModifyRequestMiddleware {
    suspend fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder)
}

/** Resolves where one call is sent. */
fun interface EndpointResolver {
    suspend fun resolve(context: ExecutionContext): Endpoint
}

/** How a call picks its auth scheme and finds its identity. */
class OperationAuthConfig(
    val authSchemeResolver: AuthSchemeResolver,
    val configuredAuthSchemes: Map<AuthSchemeId, AuthScheme>,
    val identityProviderConfig: IdentityProviderConfig,
)

/** The metrics of a client's operations; with the no-op telemetry provider nothing is recorded. */
class OperationMetrics(val scope: String, val provider: TelemetryProvider)

class OperationTelemetry {
    var provider: TelemetryProvider = TelemetryProvider.None
    var scope: String = ""
    var metrics: OperationMetrics? = null
    var attributes: Attributes = attributesOf { }
}

class SdkOperationExecution {
    lateinit var auth: OperationAuthConfig
    lateinit var endpointResolver: EndpointResolver
    var retryStrategy: RetryStrategy = StandardRetryStrategy()
    var retryPolicy: RetryPolicy<Any?> = StandardRetryPolicy
}

class SdkHttpOperation<I, O> internal constructor(
    internal val serializer: HttpSerializer.NonStreaming<I>,
    internal val deserializer: HttpDeserializer.NonStreaming<O>,
    internal val execution: SdkOperationExecution,
    val telemetry: OperationTelemetry,
) {
    val context = ExecutionContext()
    internal val middleware = mutableListOf<ModifyRequestMiddleware>()
    val interceptors = mutableListOf<HttpInterceptor>()

    fun install(middleware: ModifyRequestMiddleware) {
        this.middleware.add(middleware)
    }

    class Builder<I, O> {
        lateinit var serializeWith: HttpSerializer.NonStreaming<I>
        lateinit var deserializeWith: HttpDeserializer.NonStreaming<O>
        var operationName: String? = null
        var serviceName: String? = null
        val execution = SdkOperationExecution()
        internal val telemetry = OperationTelemetry()

        fun build(): SdkHttpOperation<I, O> = SdkHttpOperation(serializeWith, deserializeWith, execution, telemetry).also { op ->
            operationName?.let { op.context[SdkClientOption.OperationName] = it }
            serviceName?.let { op.context[SdkClientOption.ServiceName] = it }
        }
    }

    companion object {
        fun <I, O> build(block: Builder<I, O>.() -> Unit): SdkHttpOperation<I, O> = Builder<I, O>().apply(block).build()
    }
}

fun SdkHttpOperation.Builder<*, *>.telemetry(block: OperationTelemetry.() -> Unit) {
    telemetry.apply(block)
}

/**
 * Runs one call: serializes the input once (so an idempotency token stays the same on every
 * attempt), then per attempt runs the middleware, resolves the endpoint, picks the auth scheme,
 * signs, sends and deserializes, retrying as the strategy and policy say.
 */
suspend fun <I, O> SdkHttpOperation<I, O>.roundTrip(client: SdkHttpClient, input: I): O {
    val result = runCatching {
        interceptors.forEach { it.readBeforeExecution(context) }
        val serialized = serializer.serialize(context, input)
        context[RetryAttempts.MaxAttempts] = execution.retryStrategy.maxAttempts
        execution.retryStrategy.retry(execution.retryPolicy) { attempt ->
            context[RetryAttempts.Attempt] = attempt
            attempt(client, serialized.copy())
        }
    }
    interceptors.forEach { it.readAfterExecution(context, result) }
    return result.getOrThrow()
}

private suspend fun <I, O> SdkHttpOperation<I, O>.attempt(client: SdkHttpClient, request: HttpRequestBuilder): O {
    middleware.forEach { it.modifyRequest(context, request) }

    val endpoint = execution.endpointResolver.resolve(context).uri
    request.url.scheme = endpoint.scheme
    request.url.host = endpoint.host
    request.url.port = endpoint.port
    request.url.path.encoded = endpoint.path.trimEnd('/') + request.url.path.encoded

    val auth = execution.auth
    val options = auth.authSchemeResolver.resolve(context)
    val scheme = options.firstNotNullOfOrNull { auth.configuredAuthSchemes[it.schemeId] }
        ?: throw IllegalStateException("None of the auth schemes $options is configured")
    val identity = scheme.identityProvider(auth.identityProviderConfig).resolve(context)

    interceptors.forEach { it.modifyBeforeSigning(context, request) }
    scheme.signer.sign(request, identity, context)

    val call = client.call(request.build())
    return deserializer.deserialize(context, call, call.response.body.readAll())
}
