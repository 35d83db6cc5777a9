/*
 * The short example: builds a BillingClient against the endpoint URL given as the first argument
 * (the stand-in server by default), goes through the ten operations once on a view it creates,
 * prints what comes back and closes the client. Credentials: AWS_ACCESS_KEY_ID and
 * AWS_SECRET_ACCESS_KEY, else the stand-in's defaults.
 */
package example

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.services.billing.BillingClient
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
import aws.sdk.kotlin.services.billing.model.ResourceTag
import aws.sdk.kotlin.services.billing.model.TagResourceRequest
import aws.sdk.kotlin.services.billing.model.UntagResourceRequest
import aws.sdk.kotlin.services.billing.model.UpdateBillingViewRequest
import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.http.request.Url
import kotlinx.coroutines.runBlocking

/**
 * runBlocking keeps main alive until every suspend call returns. The steps share one view: the
 * view created below is read, updated, tagged, untagged and deleted, so deleteBillingView has to
 * stay last.
 */
fun main(args: Array<String>): Unit = runBlocking {
    // The endpoint comes from the first argument if there is one, then from BILLING_ENDPOINT_URL,
    // then from the fixed default.
    val url = args.firstOrNull() ?: System.getenv("BILLING_ENDPOINT_URL") ?: "http://127.0.0.1:8080"
    // Because endpointUrl is set, DefaultBillingEndpointProvider returns that URL unchanged and
    // never builds the regional host from the region.
    val client = BillingClient {
        region = "us-east-1"
        endpointUrl = Url.parse(url)
        // Each key falls back to its default on its own, so setting only one of the two variables
        // pairs a real value with a default.
        credentialsProvider = StaticCredentialsProvider(
            Credentials(System.getenv("AWS_ACCESS_KEY_ID") ?: "AKIDEXAMPLE", System.getenv("AWS_SECRET_ACCESS_KEY") ?: "standin-secret"),
        )
    }
    // use closes the client, and with it the HTTP engine, even when one of the calls throws.
    client.use {
        // first() throws NoSuchElementException on an empty list; primary is null only when
        // billingViews itself is null.
        val primary = client.listBillingViews(ListBillingViewsRequest { }).billingViews?.first()
        println("listBillingViews: first view $primary")
        val created = client.createBillingView(
            CreateBillingViewRequest {
                // The millisecond suffix gives each run a different name.
                name = "example-view-${System.currentTimeMillis()}"
                description = "Made by the example"
                // listOfNotNull gives an empty list when there is no primary view or it has no
                // ARN, and a one-element list otherwise.
                sourceViews = listOfNotNull(primary?.arn)
                dataFilterExpression = Expression {
                    dimensions = DimensionValues { key = Dimension.LinkedAccount; values = listOf("123456789012") }
                }
                resourceTags = listOf(ResourceTag { key = "team"; value = "finance" })
            },
        )
        println("createBillingView: $created")
        // This ARN from the create response addresses every later call.
        val arn = created.arn
        println("getBillingView: ${client.getBillingView(GetBillingViewRequest { this.arn = arn }).billingView}")
        println("updateBillingView: ${client.updateBillingView(UpdateBillingViewRequest { this.arn = arn; description = "Updated by the example" })}")
        println("listSourceViewsForBillingView: ${client.listSourceViewsForBillingView(ListSourceViewsForBillingViewRequest { this.arn = arn })}")
        client.tagResource(TagResourceRequest { resourceArn = arn; resourceTags = listOf(ResourceTag { key = "stage"; value = "demo" }) })
        println("tagResource, then listTagsForResource: ${client.listTagsForResource(ListTagsForResourceRequest { resourceArn = arn }).resourceTags}")
        // Tags are removed by key only, so only "stage" is named here; the "team" key set at
        // creation is not in the list.
        client.untagResource(UntagResourceRequest { resourceArn = arn; resourceTagKeys = listOf("stage") })
        println("untagResource, then listTagsForResource: ${client.listTagsForResource(ListTagsForResourceRequest { resourceArn = arn }).resourceTags}")
        println("getResourcePolicy: ${client.getResourcePolicy(GetResourcePolicyRequest { resourceArn = arn })}")
        println("deleteBillingView: ${client.deleteBillingView(DeleteBillingViewRequest { this.arn = arn })}")
    }
}
