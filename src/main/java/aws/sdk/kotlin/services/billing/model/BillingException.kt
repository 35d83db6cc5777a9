/*
 * Base of every error that the Billing service sends back. A plain BillingException is used for
 * error codes that have no class of their own.
 */
package aws.sdk.kotlin.services.billing.model

import aws.smithy.kotlin.runtime.ServiceException

open class BillingException : ServiceException {
    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
