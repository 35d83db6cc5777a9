package aws.sdk.kotlin.services.billing.model

// Keeps a reference to the PricingPlan DSL builder companion.
private val awsSdkKotlinServicesBillingModelPricingPlanDslBuilderRef = aws.sdk.kotlin.services.billing.model.PricingPlan
