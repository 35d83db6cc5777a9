package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.ValidationException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ValidationExceptionDeserializer : HttpDeserializer.NonStreaming<ValidationException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ValidationException {
        val builder = ValidationException.Builder()
        if (payload != null) deserializeValidationExceptionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
