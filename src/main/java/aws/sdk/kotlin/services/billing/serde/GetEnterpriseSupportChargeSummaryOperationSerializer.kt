/*
 * Serializes a GetEnterpriseSupportChargeSummaryRequest into a JSON request body. A field
 * descriptor maps billingMonth to its JSON key, and an object descriptor wraps that field. The
 * struct is written through a JsonSerializer, and the accumulated bytes are returned.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.GetEnterpriseSupportChargeSummaryRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeGetEnterpriseSupportChargeSummaryOperationBody(context: ExecutionContext, input: GetEnterpriseSupportChargeSummaryRequest): ByteArray {
    val serializer = JsonSerializer()
    run {
        val BILLINGMONTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("billingMonth"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(BILLINGMONTH_DESCRIPTOR)
        }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // When billingMonth is null, no field is written, so the key is left out of the object
            // rather than serialized as a null value.
            input.billingMonth?.let { field(BILLINGMONTH_DESCRIPTOR, it) }
        }
    }
    return serializer.toByteArray()
}
