package kn

import java.util.concurrent.atomic.AtomicInteger

/**
 * When and how often a Storefront GraphQL call is sent again: while [e] accepts the result and
 * fewer than [b] retries were made, the call is retried after c * d^attempts milliseconds (never
 * less than [c]); [a] counts the retries made.
 */
class RetryPolicy(
    @JvmField val b: Int,
    @JvmField val c: Long,
    factor: Float,
    @JvmField val e: Function1<Any?, Any?>,
) {
    @JvmField
    val a: AtomicInteger = AtomicInteger(0)

    @JvmField
    val d: Double = factor.toDouble()

    companion object {
        /** Never retries. */
        @JvmField
        val NONE = RetryPolicy(0, 0L, 1.0f) { false }
    }
}
