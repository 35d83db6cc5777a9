/*
 * Holds one credit record as an immutable value that is assembled through a mutable Builder. A
 * caller fills a Builder through the companion invoke block or through copy. build() then hands
 * the builder to the private constructor, which reads each property once. At that point
 * requireNotNull rejects a missing accountId, creditId, creditType, description or startDate.
 * equals, hashCode and toString all cover the same twenty properties in declaration order, so two
 * instances built from identical values are interchangeable as map keys and print alike.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Parameters for Credit.
 */
public class CreditData private constructor(builder: Builder) {
    /**
     * Account shared credit check.
     */
    public val accountHasCreditSharingEnabled: Boolean? = builder.accountHasCreditSharingEnabled
    /**
     * Target account of credit.
     */
    public val accountId: kotlin.String = requireNotNull(builder.accountId) { "A non-null value must be provided for accountId" }
    /**
     * List of product names for the credit.
     */
    public val applicableProductNames: List<kotlin.String>? = builder.applicableProductNames
    /**
     * Credit application type.
     */
    public val applicationType: ApplicationType? = builder.applicationType
    /**
     * Cost Category arn on which this credit is associated.
     */
    public val costCategoryArn: kotlin.String? = builder.costCategoryArn
    /**
     * Credit console visibility description.
     */
    public val creditConsoleVisibility: kotlin.String? = builder.creditConsoleVisibility
    /**
     * Credit identifier.
     */
    public val creditId: kotlin.String = requireNotNull(builder.creditId) { "A non-null value must be provided for creditId" }
    /**
     * Credit sharing type.
     */
    public val creditSharingType: CreditSharingType? = builder.creditSharingType
    /**
     * Credit status description.
     */
    public val creditStatus: CreditStatus? = builder.creditStatus
    /**
     * Credit type.
     */
    public val creditType: kotlin.String = requireNotNull(builder.creditType) { "A non-null value must be provided for creditType" }
    /**
     * Description of the credit.
     */
    public val description: kotlin.String = requireNotNull(builder.description) { "A non-null value must be provided for description" }
    /**
     * End date of credit coverage.
     */
    public val endDate: Instant? = builder.endDate
    /**
     * Estimated amount of the credit.
     */
    public val estimatedAmount: Amount? = builder.estimatedAmount
    /**
     * Credit exhaustion date.
     */
    public val exhaustDate: Instant? = builder.exhaustDate
    /**
     * Initial credit amount.
     */
    public val initialAmount: Amount? = builder.initialAmount
    /**
     * List of purchase types the credit can be applied against.
     */
    public val purchaseTypeApplications: List<kotlin.String>? = builder.purchaseTypeApplications
    /**
     * Amount remaining on the credit.
     */
    public val remainingAmount: Amount? = builder.remainingAmount
    /**
     * Rule for the credit.
     */
    public val ruleName: kotlin.String? = builder.ruleName
    /**
     * Shareable account IDs.
     */
    public val shareableAccounts: List<kotlin.String>? = builder.shareableAccounts
    /**
     * Credit start date.
     */
    public val startDate: Instant = requireNotNull(builder.startDate) { "A non-null value must be provided for startDate" }

    public companion object {
        /**
         * A fresh Builder runs the caller's block, then build() validates it. Leaving any of the
         * five required properties null makes requireNotNull throw IllegalArgumentException with
         * that property's message instead of returning an instance.
         */
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.billing.model.CreditData = Builder().apply(block).build()
    }

    /**
     * Prints every property as name=value in declaration order, separated by commas, with no comma
     * after startDate. Unset optional properties print as null, and no value is masked.
     */
    override fun toString(): String = buildString {
        append("CreditData(")
        append("accountHasCreditSharingEnabled=$accountHasCreditSharingEnabled,")
        append("accountId=$accountId,")
        append("applicableProductNames=$applicableProductNames,")
        append("applicationType=$applicationType,")
        append("costCategoryArn=$costCategoryArn,")
        append("creditConsoleVisibility=$creditConsoleVisibility,")
        append("creditId=$creditId,")
        append("creditSharingType=$creditSharingType,")
        append("creditStatus=$creditStatus,")
        append("creditType=$creditType,")
        append("description=$description,")
        append("endDate=$endDate,")
        append("estimatedAmount=$estimatedAmount,")
        append("exhaustDate=$exhaustDate,")
        append("initialAmount=$initialAmount,")
        append("purchaseTypeApplications=$purchaseTypeApplications,")
        append("remainingAmount=$remainingAmount,")
        append("ruleName=$ruleName,")
        append("shareableAccounts=$shareableAccounts,")
        append("startDate=$startDate")
        append(")")
    }

    /**
     * Folds all twenty properties with the usual multiply-by-31 scheme, in the same order that
     * equals compares them, and a null optional property adds 0. For example, if
     * accountHasCreditSharingEnabled is null, result starts at 0 and the next step gives 31 * 0 +
     * accountId.hashCode(). Int overflow simply wraps, which only changes the hash value.
     */
    override fun hashCode(): Int {
        var result = accountHasCreditSharingEnabled?.hashCode() ?: 0
        result = 31 * result + (accountId.hashCode())
        result = 31 * result + (applicableProductNames?.hashCode() ?: 0)
        result = 31 * result + (applicationType?.hashCode() ?: 0)
        result = 31 * result + (costCategoryArn?.hashCode() ?: 0)
        result = 31 * result + (creditConsoleVisibility?.hashCode() ?: 0)
        result = 31 * result + (creditId.hashCode())
        result = 31 * result + (creditSharingType?.hashCode() ?: 0)
        result = 31 * result + (creditStatus?.hashCode() ?: 0)
        result = 31 * result + (creditType.hashCode())
        result = 31 * result + (description.hashCode())
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (estimatedAmount?.hashCode() ?: 0)
        result = 31 * result + (exhaustDate?.hashCode() ?: 0)
        result = 31 * result + (initialAmount?.hashCode() ?: 0)
        result = 31 * result + (purchaseTypeApplications?.hashCode() ?: 0)
        result = 31 * result + (remainingAmount?.hashCode() ?: 0)
        result = 31 * result + (ruleName?.hashCode() ?: 0)
        result = 31 * result + (shareableAccounts?.hashCode() ?: 0)
        result = 31 * result + (startDate.hashCode())
        return result
    }

    /**
     * Requires the other object to have exactly this runtime class, then compares all twenty
     * properties with ==. Lists and Amount values therefore use their own equals. It returns false
     * at the first property that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        // The class check above guarantees this cast succeeds, letting the comparisons read
        // other's properties directly.
        other as CreditData

        if (accountHasCreditSharingEnabled != other.accountHasCreditSharingEnabled) return false
        if (accountId != other.accountId) return false
        if (applicableProductNames != other.applicableProductNames) return false
        if (applicationType != other.applicationType) return false
        if (costCategoryArn != other.costCategoryArn) return false
        if (creditConsoleVisibility != other.creditConsoleVisibility) return false
        if (creditId != other.creditId) return false
        if (creditSharingType != other.creditSharingType) return false
        if (creditStatus != other.creditStatus) return false
        if (creditType != other.creditType) return false
        if (description != other.description) return false
        if (endDate != other.endDate) return false
        if (estimatedAmount != other.estimatedAmount) return false
        if (exhaustDate != other.exhaustDate) return false
        if (initialAmount != other.initialAmount) return false
        if (purchaseTypeApplications != other.purchaseTypeApplications) return false
        if (remainingAmount != other.remainingAmount) return false
        if (ruleName != other.ruleName) return false
        if (shareableAccounts != other.shareableAccounts) return false
        if (startDate != other.startDate) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.billing.model.CreditData = Builder(this).apply(block).build()

    /**
     * Every property is nullable and starts as null, and nothing is checked until build(). Setting
     * a property more than once simply keeps the last value.
     */
    @SdkDsl
    public class Builder {
        /**
         * Account shared credit check.
         */
        public var accountHasCreditSharingEnabled: kotlin.Boolean? = null
        /**
         * Target account of credit.
         */
        public var accountId: kotlin.String? = null
        /**
         * List of product names for the credit.
         */
        public var applicableProductNames: List<kotlin.String>? = null
        /**
         * Credit application type.
         */
        public var applicationType: ApplicationType? = null
        /**
         * Cost Category arn on which this credit is associated.
         */
        public var costCategoryArn: kotlin.String? = null
        /**
         * Credit console visibility description.
         */
        public var creditConsoleVisibility: kotlin.String? = null
        /**
         * Credit identifier.
         */
        public var creditId: kotlin.String? = null
        /**
         * Credit sharing type.
         */
        public var creditSharingType: CreditSharingType? = null
        /**
         * Credit status description.
         */
        public var creditStatus: CreditStatus? = null
        /**
         * Credit type.
         */
        public var creditType: kotlin.String? = null
        /**
         * Description of the credit.
         */
        public var description: kotlin.String? = null
        /**
         * End date of credit coverage.
         */
        public var endDate: Instant? = null
        /**
         * Estimated amount of the credit.
         */
        public var estimatedAmount: Amount? = null
        /**
         * Credit exhaustion date.
         */
        public var exhaustDate: Instant? = null
        /**
         * Initial credit amount.
         */
        public var initialAmount: Amount? = null
        /**
         * List of purchase types the credit can be applied against.
         */
        public var purchaseTypeApplications: List<kotlin.String>? = null
        /**
         * Amount remaining on the credit.
         */
        public var remainingAmount: Amount? = null
        /**
         * Rule for the credit.
         */
        public var ruleName: kotlin.String? = null
        /**
         * Shareable account IDs.
         */
        public var shareableAccounts: List<kotlin.String>? = null
        /**
         * Credit start date.
         */
        public var startDate: Instant? = null
        // This is the empty starting point used by invoke. It is internal, and @PublishedApi lets
        // public inline functions such as copy call it.
        @PublishedApi
        internal constructor()
        // Loads every property of an existing instance. Lists and Amount objects are assigned by
        // reference, so the builder and the source instance share those same objects.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.billing.model.CreditData) : this() {
            this.accountHasCreditSharingEnabled = x.accountHasCreditSharingEnabled
            this.accountId = x.accountId
            this.applicableProductNames = x.applicableProductNames
            this.applicationType = x.applicationType
            this.costCategoryArn = x.costCategoryArn
            this.creditConsoleVisibility = x.creditConsoleVisibility
            this.creditId = x.creditId
            this.creditSharingType = x.creditSharingType
            this.creditStatus = x.creditStatus
            this.creditType = x.creditType
            this.description = x.description
            this.endDate = x.endDate
            this.estimatedAmount = x.estimatedAmount
            this.exhaustDate = x.exhaustDate
            this.initialAmount = x.initialAmount
            this.purchaseTypeApplications = x.purchaseTypeApplications
            this.remainingAmount = x.remainingAmount
            this.ruleName = x.ruleName
            this.shareableAccounts = x.shareableAccounts
            this.startDate = x.startDate
        }

        // Passes the builder itself to the private constructor, which copies each property
        // reference into a val. Reassigning builder properties afterwards does not change an
        // instance that was already built.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.billing.model.CreditData = CreditData(this)

        // Builds a new Amount from the nested block and replaces any estimatedAmount set earlier.
        // Fields of the earlier Amount are not merged into the new one.
        public fun estimatedAmount(block: Amount.Builder.() -> kotlin.Unit) {
            this.estimatedAmount = Amount.invoke(block)
        }

        // Same replace-not-merge behavior, applied to initialAmount.
        public fun initialAmount(block: Amount.Builder.() -> kotlin.Unit) {
            this.initialAmount = Amount.invoke(block)
        }

        // Same replace-not-merge behavior, applied to remainingAmount.
        public fun remainingAmount(block: Amount.Builder.() -> kotlin.Unit) {
            this.remainingAmount = Amount.invoke(block)
        }

        // Gives each of the five required properties that is still null a default value, so that a
        // following build() passes every requireNotNull check. Values that are already set, and
        // all optional properties, stay as they are. It returns the same builder, so a caller can
        // write correctErrors().build().
        internal fun correctErrors(): Builder {
            if (accountId == null) accountId = ""
            if (creditId == null) creditId = ""
            if (creditType == null) creditType = ""
            if (description == null) description = ""
            // startDate, the one required Instant, defaults to epoch second 0 rather than to a
            // text value.
            if (startDate == null) startDate = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            return this
        }
    }
}
