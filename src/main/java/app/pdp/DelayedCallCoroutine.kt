package app.pdp

import app.ui.compose.ScrollPosition
import compose.ComposableLambdas

// Scrolls back by the current offset.
suspend fun delayedCallCoroutine(scheduler: ScrollPosition) {
    // Negating the offset returns the net position to zero, for example an offset of 120 scrolls
    // by -120.
    ComposableLambdas.scrollBy(scheduler, 0 - scheduler.offset())
}
