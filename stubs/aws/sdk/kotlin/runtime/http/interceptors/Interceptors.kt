// Replacement of the runtime's interceptors, written for this project (no published runtime code used).
package aws.sdk.kotlin.runtime.http.interceptors

import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor

/**
 * Would wrap each call in a telemetry span; the telemetry stand-in has no backend, so there is
 * nothing to record and every hook keeps its default.
 */
object AwsSpanInterceptor : HttpInterceptor
