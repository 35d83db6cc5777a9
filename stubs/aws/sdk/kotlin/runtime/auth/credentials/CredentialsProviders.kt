// Replacement of the runtime's credentials providers, written for this project (no published runtime code used).
package aws.sdk.kotlin.runtime.auth.credentials

import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProvider
import aws.smithy.kotlin.runtime.collections.Attributes

/** Always gives the same [credentials]. */
class StaticCredentialsProvider(private val credentials: Credentials) : CredentialsProvider {
    override suspend fun resolve(attributes: Attributes): Credentials = credentials
}

/** Reads AWS_ACCESS_KEY_ID, AWS_SECRET_ACCESS_KEY and AWS_SESSION_TOKEN at each call. */
class EnvironmentCredentialsProvider(private val getenv: (String) -> String? = System::getenv) : CredentialsProvider {
    override suspend fun resolve(attributes: Attributes): Credentials {
        fun required(name: String) = getenv(name)?.takeIf { it.isNotBlank() }
            ?: throw IllegalStateException("No credentials: set $name or configure credentialsProvider")
        return Credentials(required("AWS_ACCESS_KEY_ID"), required("AWS_SECRET_ACCESS_KEY"), getenv("AWS_SESSION_TOKEN")?.takeIf { it.isNotBlank() })
    }
}
