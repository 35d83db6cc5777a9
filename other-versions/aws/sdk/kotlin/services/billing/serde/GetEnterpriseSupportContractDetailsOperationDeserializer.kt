/*
 * Turns an HTTP response for the enterprise support contract details operation into a response
 * object. A non-success status is passed to throwGetEnterpriseSupportContractDetailsError before
 * any body parsing. Otherwise, any payload fills a builder, which is corrected and then built.
 */
package aws.sdk.kotlin.services.billing.serde

import aws.sdk.kotlin.services.billing.model.GetEnterpriseSupportContractDetailsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.sdk.kotlin.services.billing.model.AdditionalCharge
import aws.sdk.kotlin.services.billing.model.BillingException
import aws.sdk.kotlin.services.billing.model.ChargeAccount
import aws.sdk.kotlin.services.billing.model.ContractAccount
import aws.sdk.kotlin.services.billing.model.PricingPlan
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

class GetEnterpriseSupportContractDetailsOperationDeserializer : HttpDeserializer.NonStreaming<GetEnterpriseSupportContractDetailsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetEnterpriseSupportContractDetailsResponse {
        val response = call.response
        if (!response.status.isSuccess()) { throwGetEnterpriseSupportContractDetailsError(context, call, payload) }
        val builder = GetEnterpriseSupportContractDetailsResponse.Builder()
        // With no payload, body parsing is skipped and only correctErrors shapes the builder
        // before build.
        if (payload != null) {
            deserializeGetEnterpriseSupportContractDetailsOperationBody(builder, payload)
        }
        builder.correctErrors()

        return builder.build()
    }
}

/*
 * Turns a Billing GetEnterpriseSupportContractDetails HTTP response into either a thrown exception
 * or a filled response builder. The error path attaches the buffered body to the call, parses the
 * error envelope, picks an exception deserializer by error code, attaches metadata and throws. The
 * success path declares one field descriptor per JSON member, registers them in an object
 * descriptor, and streams the body member by member into the builder. Nested list elements are
 * handed to per-shape document deserializers that read from the same JsonDeserializer. Neither
 * function keeps state between calls, because each builds its own descriptors and deserializer
 * from the payload it is given.
 */
/**
 * Declared to return Nothing, so every path through it ends in a throw.
 */
internal fun throwGetEnterpriseSupportContractDetailsError(context: ExecutionContext, call: HttpCall, payload: ByteArray): Nothing {
    // Attaches the already read bytes to the response, so the exception deserializers and the
    // metadata step below can see the body.
    val complete = call.response.withPayload(payload)
    // Shadows the parameter so every later use of call sees the response that carries the payload.
    val call = call.copy(response = complete)

    // If the error envelope cannot be parsed, a generic BillingException wrapping the cause is
    // thrown, with null error details passed to the metadata step.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw BillingException("Failed to parse response as 'awsJson1_0' error", ex).also {
            setAseErrorMetadata(it, call.response, null)
        }
    }

    // Matching is on the exact code string. For example, "ValidationException" goes to
    // ValidationExceptionDeserializer, while an unlisted code such as "ConflictException" falls
    // through to a plain BillingException that carries only the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, call, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, call, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, call, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, call, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, call, payload)
        else -> BillingException(errorDetails.message)
    }

    // Applied after the branch, so the thrown exception gets the response and the parsed error
    // details whichever deserializer built it.
    setAseErrorMetadata(ex, complete, errorDetails)
    throw ex
}

/**
 * Only sets builder properties for members present in the JSON. Absent members keep whatever value
 * the builder already held, and the caller is left to build the response.
 */
internal fun deserializeGetEnterpriseSupportContractDetailsOperationBody(builder: GetEnterpriseSupportContractDetailsResponse.Builder, payload: ByteArray) {

    val deserializer = JsonDeserializer(payload)

    // Each descriptor pairs a serial kind with the exact JSON key. The kind matches the read call
    // used below: List with deserializeList, Boolean with deserializeBoolean, Timestamp with
    // deserializeInstant, String with deserializeString.
    val additionalSupportChargeDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("additionalSupportCharge"))
    val additionalSupportEligibleUsageSpendDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("additionalSupportEligibleUsageSpend"))
    val chargedPayerAccountIdsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("chargedPayerAccountIds"))
    val contractPayerAccountIdsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("contractPayerAccountIds"))
    val isContractActiveDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("isContractActive"))
    val pricingPlansDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("pricingPlans"))
    val supportAllocationMethodDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("supportAllocationMethod"))
    val supportProrateStartDateDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("supportProrateStartDate"))
    val supportReservedInstanceAmortizationStartDateDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("supportReservedInstanceAmortizationStartDate"))
    val supportReservedInstanceTreatmentMethodDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("supportReservedInstanceTreatmentMethod"))
    val supportSavingsPlansAmortizationStartDateDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("supportSavingsPlansAmortizationStartDate"))
    val supportSavingsPlansTreatmentMethodDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("supportSavingsPlansTreatmentMethod"))

    // The fields registered here are what findNextFieldIndex matches JSON keys against, and it
    // returns the descriptor indexes that the when branches below compare with.
    val objDescriptor = SdkObjectDescriptor.build {
        field(additionalSupportChargeDescriptor)
        field(additionalSupportEligibleUsageSpendDescriptor)
        field(chargedPayerAccountIdsDescriptor)
        field(contractPayerAccountIdsDescriptor)
        field(isContractActiveDescriptor)
        field(pricingPlansDescriptor)
        field(supportAllocationMethodDescriptor)
        field(supportProrateStartDateDescriptor)
        field(supportReservedInstanceAmortizationStartDateDescriptor)
        field(supportReservedInstanceTreatmentMethodDescriptor)
        field(supportSavingsPlansAmortizationStartDateDescriptor)
        field(supportSavingsPlansTreatmentMethodDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        // Reads one member per pass and stops only when findNextFieldIndex reports the end of the
        // object with null.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A null element aborts the whole response with a DeserializationException instead
                // of being dropped. For example, [{...}, null] fails on the second element.
                additionalSupportChargeDescriptor.index -> builder.additionalSupportCharge = deserializer.deserializeList(additionalSupportChargeDescriptor) {
                    val col0 = mutableListOf<AdditionalCharge>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) { throw DeserializationException("Invalid server response, missing required field from 'additionalSupportCharge'.") }
                        // The element reader shares this deserializer, so it must consume exactly
                        // one element before hasNextElement is checked again.
                        col0.add(deserializeAdditionalChargeDocument(deserializer))
                    }
                    col0
                }
                // Holds the same AdditionalCharge element type as additionalSupportCharge, read
                // from a different key into a separate builder property.
                additionalSupportEligibleUsageSpendDescriptor.index -> builder.additionalSupportEligibleUsageSpend = deserializer.deserializeList(additionalSupportEligibleUsageSpendDescriptor) {
                    val col0 = mutableListOf<AdditionalCharge>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) { throw DeserializationException("Invalid server response, missing required field from 'additionalSupportEligibleUsageSpend'.") }
                        col0.add(deserializeAdditionalChargeDocument(deserializer))
                    }
                    col0
                }
                // Elements are ChargeAccount objects, and null entries are rejected the same way
                // as in the lists above.
                chargedPayerAccountIdsDescriptor.index -> builder.chargedPayerAccountIds = deserializer.deserializeList(chargedPayerAccountIdsDescriptor) {
                    val col0 = mutableListOf<ChargeAccount>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) { throw DeserializationException("Invalid server response, missing required field from 'chargedPayerAccountIds'.") }
                        col0.add(deserializeChargeAccountDocument(deserializer))
                    }
                    col0
                }
                // Elements are ContractAccount objects read by their own document deserializer.
                contractPayerAccountIdsDescriptor.index -> builder.contractPayerAccountIds = deserializer.deserializeList(contractPayerAccountIdsDescriptor) {
                    val col0 = mutableListOf<ContractAccount>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) { throw DeserializationException("Invalid server response, missing required field from 'contractPayerAccountIds'.") }
                        col0.add(deserializeContractAccountDocument(deserializer))
                    }
                    col0
                }
                // Reads a JSON boolean directly.
                isContractActiveDescriptor.index -> builder.isContractActive = deserializeBoolean()
                // Each PricingPlan element is delegated to deserializePricingPlanDocument, and
                // null entries fail the response.
                pricingPlansDescriptor.index -> builder.pricingPlans = deserializer.deserializeList(pricingPlansDescriptor) {
                    val col0 = mutableListOf<PricingPlan>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) { throw DeserializationException("Invalid server response, missing required field from 'pricingPlans'.") }
                        col0.add(deserializePricingPlanDocument(deserializer))
                    }
                    col0
                }
                supportAllocationMethodDescriptor.index -> builder.supportAllocationMethod = deserializeString()
                // All three timestamps are read as epoch seconds. For example, 1700000000 becomes
                // the Instant 1,700,000,000 seconds after 1970-01-01T00:00:00Z.
                supportProrateStartDateDescriptor.index -> builder.supportProrateStartDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                supportReservedInstanceAmortizationStartDateDescriptor.index -> builder.supportReservedInstanceAmortizationStartDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The treatment and allocation methods are kept as plain strings, with no check
                // against a fixed set of values.
                supportReservedInstanceTreatmentMethodDescriptor.index -> builder.supportReservedInstanceTreatmentMethod = deserializeString()
                supportSavingsPlansAmortizationStartDateDescriptor.index -> builder.supportSavingsPlansAmortizationStartDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                supportSavingsPlansTreatmentMethodDescriptor.index -> builder.supportSavingsPlansTreatmentMethod = deserializeString()
                // Null ends the loop at the close of the object. Keys not declared above reach the
                // else branch and are skipped, so extra members in the response do not stop
                // parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
