package app.story

import androidx.compose.runtime.Composable

/** Slot content for animated visibility and lazy list or grid items that draws [content]. */
class ComposableSlotLambda(private val content: @Composable () -> Unit) {

    @Composable
    operator fun invoke() {
        // Runs content inside the caller's composition, under its composition locals.
        content()
    }
}
