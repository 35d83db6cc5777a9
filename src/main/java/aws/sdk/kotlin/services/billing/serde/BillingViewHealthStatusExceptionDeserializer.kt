/*
 * Builds a BillingViewHealthStatusException from an HTTP error response by parsing the JSON body,
 * when present, into a builder, then running correctErrors on it before build.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.BillingViewHealthStatusException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class BillingViewHealthStatusExceptionDeserializer : HttpDeserializer.NonStreaming<BillingViewHealthStatusException> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): BillingViewHealthStatusException {
        val httpResponse = call.response
        val builder = BillingViewHealthStatusException.Builder()
        // A null payload skips parsing entirely, so the exception is built with no message set.
        if (payload != null) {
            deserializeBillingViewHealthStatusExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
