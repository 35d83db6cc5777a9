/*
 * Drives BillingClient end to end against a BillingStandInServer that is started before each test
 * and stopped after it. A temp policy file seeds the server with one resource policy. Most tests
 * make real calls and check both the results and the typed exceptions built by the error
 * deserializers, including error code and status metadata. Some tests swap the HTTP engine for
 * FlakyEngine, which fakes error replies for the first attempts, so they can count how many
 * attempts the retries make.
 */
package aws.sdk.kotlin.services.billing

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.services.billing.model.BillingException
import aws.sdk.kotlin.services.billing.model.BillingViewType
import aws.sdk.kotlin.services.billing.model.ConflictException
import aws.sdk.kotlin.services.billing.model.CreateBillingViewRequest
import aws.sdk.kotlin.services.billing.model.DeleteBillingViewRequest
import aws.sdk.kotlin.services.billing.model.Dimension
import aws.sdk.kotlin.services.billing.model.DimensionValues
import aws.sdk.kotlin.services.billing.model.Expression
import aws.sdk.kotlin.services.billing.model.GetBillingViewRequest
import aws.sdk.kotlin.services.billing.model.GetResourcePolicyRequest
import aws.sdk.kotlin.services.billing.model.ListBillingViewsRequest
import aws.sdk.kotlin.services.billing.model.ListSourceViewsForBillingViewRequest
import aws.sdk.kotlin.services.billing.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.billing.model.ResourceNotFoundException
import aws.sdk.kotlin.services.billing.model.ResourceTag
import aws.sdk.kotlin.services.billing.model.TagResourceRequest
import aws.sdk.kotlin.services.billing.model.TimeRange
import aws.sdk.kotlin.services.billing.model.UntagResourceRequest
import aws.sdk.kotlin.services.billing.model.UpdateBillingViewRequest
import aws.sdk.kotlin.services.billing.model.ValidationException
import aws.sdk.kotlin.services.billing.model.ValidationExceptionReason
import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.client.IdempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.engine.JdkHttpEngine
import aws.smithy.kotlin.runtime.http.request.HttpRequest
import aws.smithy.kotlin.runtime.http.request.Url
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import standin.BillingStandInServer
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue

class BillingClientTest {
    /**
     * Created when the test object is built and deleted in stop. It holds a JSON map from resource
     * ARN to policy text, which the server is given at start.
     */
    private val policyFile = Files.createTempFile("policies", ".json")
    private lateinit var server: BillingStandInServer
    private lateinit var client: BillingClient
    private val primaryArn = "arn:aws:billing::123456789012:billingview/primary"

    @BeforeTest
    fun start() {
        // The map value is itself a JSON document stored as a string, which is why its quotes are
        // escaped. getResourcePolicy expects that inner string back unchanged.
        Files.writeString(policyFile, """{"$primaryArn": "{\"Version\":\"2012-10-17\"}"}""")
        // The key and secret here match the ones client passes by default. Only a client built
        // with a different secret is expected to fail signing.
        server = BillingStandInServer(0, "AKIDTEST", "test-secret", policyFile = policyFile).start()
        client = client()
    }

    @AfterTest
    fun stop() {
        client.close()
        server.stop()
        Files.deleteIfExists(policyFile)
    }

    /**
     * Every client targets server.url, so it must be created after start has run. block runs last
     * and can override any setting, such as the HTTP engine or the token provider.
     */
    private fun client(secret: String = "test-secret", block: BillingClient.Config.Builder.() -> Unit = {}) = BillingClient {
        region = "us-east-1"
        endpointUrl = Url.parse(server.url)
        credentialsProvider = StaticCredentialsProvider(Credentials("AKIDTEST", secret))
        block()
    }

    private suspend fun create(name: String, block: CreateBillingViewRequest.Builder.() -> Unit = {}) =
        client.createBillingView(CreateBillingViewRequest { this.name = name; block() })

    @Test
    fun createBillingView() = runBlocking {
        val created = create("team-a")
        // The ARN prefix shows that new views get a custom- path under the same account part as
        // primaryArn.
        assertTrue(created.arn.startsWith("arn:aws:billing::123456789012:billingview/custom-"))
        assertNotNull(created.createdAt)
    }

    @Test
    fun getBillingViewKeepsExpressionAndTimestamps() = runBlocking {
        val expression = Expression {
            dimensions = DimensionValues { key = Dimension.LinkedAccount; values = listOf("111122223333", "444455556666") }
            // The range spans 86,400 seconds. The test checks that the whole expression, time
            // range included, survives the round trip through create and get.
            timeRange = TimeRange { beginDateInclusive = Instant.fromEpochSeconds(1_700_000_000); endDateInclusive = Instant.fromEpochSeconds(1_700_086_400) }
        }
        val created = create("filtered") { description = "with filter"; dataFilterExpression = expression }
        val view = client.getBillingView(GetBillingViewRequest { arn = created.arn }).billingView!!
        assertEquals("filtered", view.name)
        assertEquals(BillingViewType.Custom, view.billingViewType)
        assertEquals(expression, view.dataFilterExpression)
        assertEquals(created.createdAt, view.createdAt)
    }

    @Test
    fun updateBillingView() = runBlocking {
        val created = create("before")
        val updated = client.updateBillingView(UpdateBillingViewRequest { arn = created.arn; name = "after" })
        assertEquals(created.arn, updated.arn)
        assertNotNull(updated.updatedAt)
        assertEquals("after", client.getBillingView(GetBillingViewRequest { arn = created.arn }).billingView?.name)
    }

    @Test
    fun deleteBillingViewThenNotFound() = runBlocking {
        val created = create("doomed")
        assertEquals(created.arn, client.deleteBillingView(DeleteBillingViewRequest { arn = created.arn }).arn)
        // A deleted view must come back as a typed not-found error whose resourceId is the
        // requested ARN, with status 400 in the metadata.
        val e = assertFailsWith<ResourceNotFoundException> { client.getBillingView(GetBillingViewRequest { arn = created.arn }) }
        assertEquals(created.arn, e.resourceId)
        assertEquals("ResourceNotFoundException", e.sdkErrorMetadata.errorCode)
        assertEquals(400, e.sdkErrorMetadata.statusCode)
        assertTrue(e.message!!.contains("was not found"))
    }

    @Test
    fun listBillingViewsPagesWithNextToken() = runBlocking {
        create("one")
        create("two")
        val seen = mutableListOf<String>()
        var token: String? = null
        do {
            // The test expects the Custom filter to leave only the two views made above, in
            // creation order. They are collected one per page until nextToken comes back null.
            val page = client.listBillingViews(ListBillingViewsRequest { maxResults = 1; nextToken = token; billingViewTypes = listOf(BillingViewType.Custom) })
            assertTrue(page.billingViews!!.size <= 1)
            page.billingViews!!.mapNotNullTo(seen) { it.name }
            token = page.nextToken
        } while (token != null)
        assertEquals(listOf("one", "two"), seen)
    }

    @Test
    fun listSourceViewsForBillingView() = runBlocking {
        // The sourceViews given at create are expected back unchanged, and a single page means
        // there is no nextToken.
        val created = create("derived") { sourceViews = listOf(primaryArn) }
        val sources = client.listSourceViewsForBillingView(ListSourceViewsForBillingViewRequest { arn = created.arn })
        assertEquals(listOf(primaryArn), sources.sourceViews)
        assertNull(sources.nextToken)
    }

    @Test
    fun tagResource() = runBlocking {
        val arn = create("tagged").arn
        client.tagResource(TagResourceRequest { resourceArn = arn; resourceTags = listOf(ResourceTag { key = "env"; value = "prod" }) })
        assertEquals(listOf(ResourceTag { key = "env"; value = "prod" }), client.listTagsForResource(ListTagsForResourceRequest { resourceArn = arn }).resourceTags)
    }

    @Test
    fun untagResource() = runBlocking {
        val arn = create("untagged") { resourceTags = listOf(ResourceTag { key = "a"; value = "1" }, ResourceTag { key = "b"; value = "2" }) }.arn
        client.untagResource(UntagResourceRequest { resourceArn = arn; resourceTagKeys = listOf("a") })
        // Removing key a leaves only b.
        assertEquals(listOf("b"), client.listTagsForResource(ListTagsForResourceRequest { resourceArn = arn }).resourceTags?.map { it.key })
    }

    @Test
    fun listTagsForResource() = runBlocking {
        val arn = create("listed") { resourceTags = listOf(ResourceTag { key = "owner"; value = "finance" }) }.arn
        assertEquals(listOf(ResourceTag { key = "owner"; value = "finance" }), client.listTagsForResource(ListTagsForResourceRequest { resourceArn = arn }).resourceTags)
    }

    @Test
    fun getResourcePolicy() = runBlocking {
        val policy = client.getResourcePolicy(GetResourcePolicyRequest { resourceArn = primaryArn })
        assertEquals(primaryArn, policy.resourceArn)
        assertEquals("{\"Version\":\"2012-10-17\"}", policy.policy)
    }

    @Test
    fun missingNameIsValidationException() = runBlocking {
        // A request with no name must fail with the typed ValidationException, so reason and
        // message come from the error body.
        val e = assertFailsWith<ValidationException> { client.createBillingView(CreateBillingViewRequest { }) }
        assertEquals(ValidationExceptionReason.FieldValidationFailed, e.reason)
        assertEquals("name is required", e.message)
        assertEquals("ValidationException", e.sdkErrorMetadata.errorCode)
    }

    @Test
    fun takenNameIsConflictException() = runBlocking {
        create("same")
        // Reusing a name is expected to fail with ConflictException on the second create.
        val e = assertFailsWith<ConflictException> { create("same") }
        assertEquals("ConflictException", e.sdkErrorMetadata.errorCode)
    }

    @Test
    fun clientTokenIsFilledFromTheProviderWhenUnset() = runBlocking {
        // This provider always returns the same token, so two creates with different names are
        // expected to resolve to one view. The default provider used below gives distinct tokens
        // and therefore distinct ARNs.
        client(block = { idempotencyTokenProvider = IdempotencyTokenProvider { "token-1" } }).use { fixed ->
            val first = fixed.createBillingView(CreateBillingViewRequest { name = "first" })
            val again = fixed.createBillingView(CreateBillingViewRequest { name = "second" })
            assertEquals(first.arn, again.arn)
        }
        assertNotEquals(create("third").arn, create("fourth").arn)
    }

    @Test
    fun wrongSecretIsRejectedBySignatureCheck() = runBlocking {
        client(secret = "wrong").use { bad ->
            val e = assertFailsWith<BillingException> { bad.listBillingViews(ListBillingViewsRequest { }) }
            // Only the base exception type is asserted; the code and the 403 status in the
            // metadata identify the signature failure.
            assertEquals("InvalidSignatureException", e.sdkErrorMetadata.errorCode)
            assertEquals(403, e.sdkErrorMetadata.statusCode)
        }
    }

    /** Answers the first [throttled] attempts with [error] (a throttling error), then sends for real. */
    private class FlakyEngine(private var throttled: Int, private val error: String = """{"__type":"ThrottlingException","message":"slow down"}""") : HttpClientEngine {
        val engine = JdkHttpEngine()
        var attempts = 0
        override suspend fun roundTrip(request: HttpRequest): HttpResponse {
            // attempts counts every call, faked or real. throttled is also decremented on every
            // call, so once it reaches zero each call goes to the real engine.
            attempts++
            if (throttled-- > 0) return HttpResponse(HttpStatusCode(400), Headers.of(emptyMap()), HttpBody.fromBytes(error.toByteArray()))
            return engine.roundTrip(request)
        }
    }

    @Test
    fun throttlingIsRetriedAndValidationIsNot() = runBlocking {
        val flaky = FlakyEngine(2)
        client(block = { httpClient = flaky }).use { retrying ->
            assertEquals(primaryArn, retrying.listBillingViews(ListBillingViewsRequest { }).billingViews?.first()?.arn)
            assertEquals(3, flaky.attempts)
            assertFailsWith<ValidationException> { retrying.createBillingView(CreateBillingViewRequest { }) }
            // A validation failure is not retried: one more call moves attempts from 3 to 4 and no
            // further.
            assertEquals(4, flaky.attempts)
        }
        // The inner JdkHttpEngine is closed here, once the client is done with it.
        flaky.engine.close()
    }

    @Test
    fun unreadableErrorBodyIsBillingExceptionWithCause() = runBlocking {
        val broken = FlakyEngine(1, "<html>bad gateway</html>")
        client(block = { httpClient = broken }).use { c ->
            val e = assertFailsWith<BillingException> { c.getBillingView(GetBillingViewRequest { arn = primaryArn }) }
            assertEquals("Failed to parse response as 'awsJson1_0' error", e.message)
            assertNotNull(e.cause)
            // There is only one attempt: an unparseable body becomes a BillingException with the
            // parse error as its cause and is not retried.
            assertEquals(1, broken.attempts)
        }
        broken.engine.close()
    }

    @Test
    fun noRegionAndNoEndpointFailsClearly() = runBlocking {
        val e = assertFailsWith<IllegalStateException> {
            // With neither region nor endpointUrl set, the first call is expected to fail with an
            // IllegalStateException that names the region.
            BillingClient { credentialsProvider = StaticCredentialsProvider(Credentials("AKIDTEST", "test-secret")) }
                .use { it.listBillingViews(ListBillingViewsRequest { }) }
        }
        assertTrue(e.message!!.contains("region"))
    }
}
