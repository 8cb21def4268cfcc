/*
 * Estimates a per-second rate of change from timestamped samples kept in a ring buffer whose
 * newest slot is index. estimate walks back from the newest sample and collects recent values with
 * their relative times. It then applies either a polynomial fit (strategy ordinal 0) or an
 * accumulated-slope rule (ordinal 1), returning 0 when too few samples qualify.
 */
package app.signal

import support.ApiResults
import kotlin.math.abs
import kotlin.math.sign
import kotlin.math.sqrt

class CurveFitter {
    var index = 0
    val reversed: Boolean = false
    val strategy: FitStrategy = FitStrategy.Lsq2
    val minPoints: Int = when (strategy.ordinal) {
        0 -> 3
        1 -> 2
        else -> throw NoWhenBranchMatchedException()
    }

    val samples = arrayOfNulls<Sample>(HISTORY_SIZE)
    val values = FloatArray(HISTORY_SIZE)
    val distances = FloatArray(HISTORY_SIZE)
    val scratch = FloatArray(3)

    fun estimate(): Float {
        var cursor = index
        // An empty slot at index means there are no samples yet, giving 0.
        val first = samples[cursor] ?: return 0f
        var last = first
        var count = 0

        // Walk backwards through the ring buffer, starting at the newest sample.
        while (true) {
            val sample = samples[cursor] ?: break
            // Times are stored as negative ages, so the newest sample sits at 0. For example,
            // samples at 1000, 990 and 980 ms give 0, -10 and -20.
            val age = (first.time - sample.time).toFloat()
            val delta = abs((sample.time - last.time).toFloat())

            // Stops at samples more than 100 ms older than the newest, or more than 40 ms from
            // their newer neighbour.
            if (age > WIN_MAX_MS || delta > MAX_DT_MS) break

            values[count] = sample.value
            distances[count] = -age

            // Wraps from slot 0 to the last slot. The count is capped at HISTORY_SIZE so the
            // arrays are never overrun.
            if (cursor == 0) cursor = HISTORY_SIZE
            cursor--
            count++
            if (count >= HISTORY_SIZE) break
            last = sample
        }

        if (count < minPoints) return 0f

        val velocity = when (strategy.ordinal) {
            0 -> {
                try {
                    ApiResults.fitPolynomial(distances, values, count, scratch)
                    // Coefficient slot 1 of the fit is taken as the slope; an
                    // IllegalArgumentException from the fit yields 0.
                    scratch[1]
                } catch (error: IllegalArgumentException) {
                    0f
                }
            }
            1 -> {
                if (count < 2) {
                    0f
                } else if (count == 2) {
                    if (distances[0] == distances[1]) {
                        0f
                    } else {
                        val dy = if (reversed) values[0] else values[0] - values[1]
                        // For example, values 5 and 3 at distances 0 and -10 give 0.2 per ms, or
                        // 200 per second.
                        dy / (distances[0] - distances[1])
                    }
                } else {
                    val relaxFactor = 0.5f
                    var peak = count - 1
                    var worst = 0f

                    // Walks the pairs from oldest to newest, skipping equal timestamps. worst
                    // accumulates |v|·(v − baseline), where baseline turns the running total back
                    // into a velocity as sign·sqrt(2|total|).
                    for (i in peak downTo 1) {
                        if (distances[i] == distances[i - 1]) continue
                        val baseline = sign(worst) * sqrt(2f * abs(worst))
                        val dy = if (reversed) {
                            -values[i - 1]
                        } else {
                            values[i] - values[i - 1]
                        }
                        val sample = dy / (distances[i] - distances[i - 1])
                        val cost = abs(sample) * (sample - baseline)
                        worst += cost
                        if (i == peak) {
                            // Halving the oldest pair's term makes a single segment come out
                            // exact: v = 4 gives a cost of 16, halved to 8, and sqrt(16) = 4.
                            worst *= relaxFactor
                        }
                    }

                    sign(worst) * sqrt(2f * abs(worst))
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Per-millisecond slope scaled to per-second.
        return velocity * 1000
    }

    companion object {
        internal const val HISTORY_SIZE = 20
        private const val WIN_MAX_MS = 100f
        private const val MAX_DT_MS = 40f
    }
}
