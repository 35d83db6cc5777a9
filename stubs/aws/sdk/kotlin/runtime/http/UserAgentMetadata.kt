// Replacement of the runtime's user agent metadata, written for this project (no published runtime code used).
package aws.sdk.kotlin.runtime.http

/** The service and client version that the user agent names. */
data class ApiMetadata(val serviceId: String, val version: String)

/** The user agent strings of one client. */
class AwsUserAgentMetadata(val api: ApiMetadata, val appId: String?) {
    private val app = appId?.let { " app/$it" } ?: ""

    /** The short form, sent as User-Agent. */
    val userAgent: String = "api/${api.serviceId.lowercase()}#${api.version}$app"

    /** The long form, sent as x-amz-user-agent. */
    val xAmzUserAgent: String =
        "api/${api.serviceId.lowercase()}#${api.version} os/${System.getProperty("os.name").lowercase().replace(' ', '-')}" +
            " lang/kotlin#${KotlinVersion.CURRENT} md/java#${System.getProperty("java.version")}$app"

    companion object {
        /** [appId] falls back to the AWS_SDK_UA_APP_ID environment variable. */
        fun fromEnvironment(api: ApiMetadata, appId: String? = null): AwsUserAgentMetadata =
            AwsUserAgentMetadata(api, appId ?: System.getenv("AWS_SDK_UA_APP_ID"))
    }
}
