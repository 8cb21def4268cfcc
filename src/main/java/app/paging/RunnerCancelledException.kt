package app.paging

import kotlinx.coroutines.CancellationException

/** Cancels the block a [ConcurrencyLimiter] replaced; [runner] tells which limiter did it. */
internal class RunnerCancelledException(val runner: ConcurrencyLimiter) : CancellationException("replaced by a newer block")
