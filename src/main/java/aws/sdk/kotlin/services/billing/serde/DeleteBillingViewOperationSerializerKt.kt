package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.DeleteBillingViewRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON body for DeleteBillingView; null members are left out.
 */
internal fun serializeDeleteBillingViewOperationBody(context: ExecutionContext, input: DeleteBillingViewRequest): ByteArray {
    val serializer = JsonSerializer()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val FORCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("force"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(FORCE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.arn?.let { field(ARN_DESCRIPTOR, it) }
        input.force?.let { field(FORCE_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
