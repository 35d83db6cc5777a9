package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.InternalServerException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class InternalServerExceptionDeserializer : HttpDeserializer.NonStreaming<InternalServerException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalServerException {
        val builder = InternalServerException.Builder()
        if (payload != null) deserializeInternalServerExceptionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
