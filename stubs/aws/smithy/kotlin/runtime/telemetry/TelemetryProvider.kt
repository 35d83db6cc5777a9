// Replacement of the runtime's telemetry: there is no backend here, so the one provider records nothing.
package aws.smithy.kotlin.runtime.telemetry

/** Where spans and metrics of the calls would go. */
interface TelemetryProvider {
    companion object {
        /** Records nothing. */
        val None: TelemetryProvider = object : TelemetryProvider {}
    }
}
