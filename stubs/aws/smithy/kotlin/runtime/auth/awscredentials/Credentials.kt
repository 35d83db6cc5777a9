// Replacement of the runtime's credentials types, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.auth.awscredentials

import aws.smithy.kotlin.runtime.collections.Attributes
import aws.smithy.kotlin.runtime.identity.Identity
import aws.smithy.kotlin.runtime.identity.IdentityProvider

/** An access key pair, with a session token for temporary credentials. */
data class Credentials(val accessKeyId: String, val secretAccessKey: String, val sessionToken: String? = null) : Identity {
    override fun toString(): String = "Credentials(accessKeyId=$accessKeyId)"
}

/** Resolves the credentials that sign requests. */
interface CredentialsProvider : IdentityProvider {
    override suspend fun resolve(attributes: Attributes): Credentials
}
