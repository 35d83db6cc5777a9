/*
 * Writes a RedeemCreditsRequest as a JSON object, with promoCode as its only member.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.RedeemCreditsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeRedeemCreditsOperationBody(context: ExecutionContext, input: RedeemCreditsRequest): ByteArray {
    val serializer = JsonSerializer()
    val PROMOCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("promoCode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROMOCODE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null promoCode is left out rather than written as JSON null, so the object is then
        // empty, as in {}.
        input.promoCode?.let { field(PROMOCODE_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
