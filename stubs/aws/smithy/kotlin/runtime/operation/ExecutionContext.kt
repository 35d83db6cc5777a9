// Replacement of the runtime's execution context, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.operation

import aws.smithy.kotlin.runtime.collections.MutableAttributes

/** The typed values that one operation call carries from step to step. */
class ExecutionContext : MutableAttributes()
