// Replacement of the runtime's client options, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.client

import aws.smithy.kotlin.runtime.collections.AttributeKey
import java.util.UUID

/** How much of each call is logged; this replacement logs nothing. */
enum class LogMode { Default, LogRequest, LogResponse }

/** Makes the tokens that keep a repeated create call from acting twice. */
fun interface IdempotencyTokenProvider {
    fun generateToken(): String

    companion object {
        /** Random UUIDs. */
        val Default: IdempotencyTokenProvider = IdempotencyTokenProvider { UUID.randomUUID().toString() }
    }
}

/** Context keys that the client fills from its config. */
object SdkClientOption {
    val ClientName: AttributeKey<String> = AttributeKey("ClientName")
    val LogMode: AttributeKey<aws.smithy.kotlin.runtime.client.LogMode> = AttributeKey("LogMode")
    val OperationName: AttributeKey<String> = AttributeKey("OperationName")
    val ServiceName: AttributeKey<String> = AttributeKey("ServiceName")
    val IdempotencyTokenProvider: AttributeKey<aws.smithy.kotlin.runtime.client.IdempotencyTokenProvider> = AttributeKey("IdempotencyTokenProvider")
}
