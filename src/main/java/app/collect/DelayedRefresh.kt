/*
 * Runs a spring animation that moves an offset animatable to a fixed target, suspending until the
 * animation ends or is cancelled.
 */
package app.collect

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

/** Animates [store] to [timeout] with the magnifier spring. */
class DelayedRefresh(private val store: Animatable<Offset, AnimationVector2D>, private val timeout: Offset) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Uses the magnifier spring spec, so the motion is spring-based rather than a
        // fixed-duration tween.
        store.animateTo(timeout, MagnifierSpringSpec)
    }
}
