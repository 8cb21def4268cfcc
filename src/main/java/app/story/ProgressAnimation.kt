/*
 * Restarts a float Animatable from 0 and suspends while it animates to 1 over durationMillis with
 * EasingCurve.Standard.
 */
package app.story

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.animation2.EasingCurve
import kotlinx.coroutines.MissingFieldThrower

suspend fun ProgressAnimation(animatable: Animatable<Float, AnimationVector1D>, durationMillis: Long) {
    animatable.snapTo(0F)
    // toInt wraps Long durations beyond the Int range.
    val spec = MissingFieldThrower.spec<Float>(durationMillis.toInt(), 0, EasingCurve.Standard)
    animatable.animateTo(1F, spec)
}
