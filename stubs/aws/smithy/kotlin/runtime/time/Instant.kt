// Replacement of the runtime's time package, written for this project (no published runtime code used).
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlin.time.Duration

/** The wire forms a timestamp can take. */
enum class TimestampFormat { ISO_8601, EPOCH_SECONDS }

/** A point in time with nanosecond precision (UTC), backed by java.time.Instant. */
class Instant private constructor(private val value: java.time.Instant) : Comparable<Instant> {
    val epochSeconds: Long get() = value.epochSecond
    val nanosecondsOfSecond: Int get() = value.nano

    companion object {
        fun fromEpochSeconds(seconds: Long, ns: Int = 0): Instant =
            Instant(java.time.Instant.ofEpochSecond(seconds, ns.toLong()))

        fun fromEpochSeconds(seconds: Double): Instant {
            require(seconds.isFinite()) { "epoch seconds must be finite: $seconds" }
            val whole = Math.floor(seconds)
            val ns = Math.round((seconds - whole) * 1_000_000_000.0)
            return fromEpochSeconds(whole.toLong(), 0).let { Instant(it.value.plusNanos(ns)) }
        }

        fun now(): Instant = Instant(java.time.Instant.now())

        /** Parses e.g. "2023-11-14T22:13:20Z" or "2023-11-14T22:13:20.5+01:00". */
        fun fromIso8601(s: String): Instant = try {
            Instant(OffsetDateTime.parse(s, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant())
        } catch (e: Exception) {
            throw IllegalArgumentException("not an ISO-8601 timestamp: $s", e)
        }
    }

    /**
     * Only ISO_8601 and EPOCH_SECONDS can be produced, because this stub's TimestampFormat has
     * just those two values. The runtime's Instant.format also handles RFC_5322.
     */
    fun format(fmt: TimestampFormat): String = when (fmt) {
        TimestampFormat.ISO_8601 -> value.toString()
        TimestampFormat.EPOCH_SECONDS ->
            if (value.nano == 0) value.epochSecond.toString()
            else BigDecimal.valueOf(value.epochSecond).add(BigDecimal.valueOf(value.nano.toLong(), 9))
                .stripTrailingZeros().toPlainString()
    }

    operator fun plus(duration: Duration): Instant =
        duration.toComponents { s, ns -> Instant(value.plusSeconds(s).plusNanos(ns.toLong())) }

    operator fun minus(duration: Duration): Instant = plus(-duration)

    override fun compareTo(other: Instant): Int = value.compareTo(other.value)
    override fun equals(other: Any?): Boolean = other is Instant && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = format(TimestampFormat.ISO_8601)
}
