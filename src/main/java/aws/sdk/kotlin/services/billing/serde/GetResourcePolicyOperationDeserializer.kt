/*
 * Turns a GetResourcePolicy HTTP response into a GetResourcePolicyResponse or a thrown error.
 * GetResourcePolicyOperationDeserializer sends non-success statuses to
 * throwGetResourcePolicyError, which gives throwBillingError a map of five error names to
 * deserializers. A success body goes to deserializeGetResourcePolicyOperationBody, which reads the
 * policy and resourceArn strings.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.GetResourcePolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class GetResourcePolicyOperationDeserializer : HttpDeserializer.NonStreaming<GetResourcePolicyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetResourcePolicyResponse {
        val response = call.response
        // The error function returns Nothing, so the code below runs only after a success status.
        if (!response.status.isSuccess()) throwGetResourcePolicyError(context, call, payload)
        val builder = GetResourcePolicyResponse.Builder()
        // With no payload the builder stays empty and still goes through correctErrors and build.
        if (payload != null) {
            deserializeGetResourcePolicyOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Throws the BillingException that a non-success GetResourcePolicy response stands for.
 */
internal fun throwGetResourcePolicyError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing = throwBillingError(context, call, payload, mapOf(
    "AccessDeniedException" to AccessDeniedExceptionDeserializer(),
    "InternalServerException" to InternalServerExceptionDeserializer(),
    "ThrottlingException" to ThrottlingExceptionDeserializer(),
    "ValidationException" to ValidationExceptionDeserializer(),
    "ResourceNotFoundException" to ResourceNotFoundExceptionDeserializer(),
))

/**
 * Fills the response members present in the body; unknown keys are skipped.
 */
internal fun deserializeGetResourcePolicyOperationBody(builder: GetResourcePolicyResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policy"))
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICY_DESCRIPTOR)
        field(RESOURCEARN_DESCRIPTOR)
    }
    // policy and resourceArn may arrive in either order; a key seen twice keeps the later value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The policy is kept as the raw string from the body and is not parsed as JSON
                // here.
                POLICY_DESCRIPTOR.index -> builder.policy = deserializeString()
                RESOURCEARN_DESCRIPTOR.index -> builder.resourceArn = deserializeString()
                // A null index ends the loop at the object's close; unknown keys are passed to
                // skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
