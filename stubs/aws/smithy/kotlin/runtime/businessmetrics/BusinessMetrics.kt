// Replacement of the runtime's business metrics, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.businessmetrics

import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.collections.MutableAttributes

/** A feature in use, reported by its short code. */
interface BusinessMetric {
    val identifier: String
}

/** The metrics emitted during one call. */
val BusinessMetrics: AttributeKey<MutableSet<String>> = AttributeKey("BusinessMetrics")

fun MutableAttributes.emitBusinessMetric(metric: BusinessMetric) {
    val metrics = getOrNull(BusinessMetrics) ?: mutableSetOf<String>().also { set(BusinessMetrics, it) }
    metrics.add(metric.identifier)
}
