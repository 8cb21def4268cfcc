/*
 * Keeps the first failure in a time window, quietly absorbing later failures until the window
 * ends. Then it throws that first exception with the last failure attached as suppressed, and
 * resets. Both modes run the same steps.
 */
package app.background

import android.os.SystemClock

/** Holds the first failure and rethrows it once [timeoutMillis] have passed since it was recorded. */
class RetryTimer private constructor(
    val mode: Int,
    val timeoutMillis: Long,
    var firstException: Any?,
    var deadline: Long
) {
    /**
     * The default window is 100 milliseconds, and no failure is recorded yet.
     */
    constructor(mode: Int) : this(mode, 100, null, 0)
    constructor(timeoutMillis: Long, deadline: Long, whiteListedOems: Set<*>) : this(2, timeoutMillis, whiteListedOems, deadline)

    fun clear() {
        when (mode) {
            0 -> firstException = null
            else -> firstException = null
        }
    }

    fun recordFailure(exception: Exception) {
        when (mode) {
            0 -> {
                // The elapsed-realtime clock is monotonic, so changes to wall time can't shorten
                // or stretch the window.
                val now = SystemClock.elapsedRealtime()
                if (firstException == null) {
                    firstException = exception
                    deadline = now + timeoutMillis
                }
                // With a 100 ms window, a first failure at 1000 sets the deadline to 1100. A call
                // at 1050 returns quietly, and a call at 1120 goes on to throw.
                if (now < deadline) return
                val first = firstException as Exception
                if (first !== exception) {
                    first.addSuppressed(exception)
                }
                // Clearing before the throw means the next failure opens a fresh window with a new
                // deadline.
                throw (firstException as Exception).also { clear() }
            }
            else -> {
                val now = SystemClock.elapsedRealtime()
                if (firstException == null) {
                    firstException = exception
                    deadline = now + timeoutMillis
                }
                if (now < deadline) return
                val first = firstException as Exception
                if (first !== exception) {
                    first.addSuppressed(exception)
                }
                throw (firstException as Exception).also { clear() }
            }
        }
    }
}
