package app.paging

import app.util.compat.ScopeProvider

/**
 * Runs blocks through [limiter]; a [RunnerCancelledException] raised for this instance is swallowed.
 */
internal class ConcurrencyLimiter(fair: Boolean) {
    val limiter = RunnerHolder(this, fair)

    suspend fun withPermit(permits: Int, block: suspend () -> Any) {
        try {
            ScopeProvider.withScope(GuardedBlock(this, permits, block))
        } catch (e: RunnerCancelledException) {
            // This identity check lets a cancellation raised for another limiter still propagate.
            if (e.runner !== this) {
                throw e
            }
            // ignored
        }
    }
}
