package app.story

import androidx.compose.animation.core.Animatable
import app.animation2.EasingCurve
import kotlinx.coroutines.MissingFieldThrower

suspend fun ProgressAnimation(animatable: Animatable, durationMillis: Long) {
    // Every call restarts from zero, so progress never resumes midway.
    animatable.snapTo(0F)
    val spec = MissingFieldThrower.spec(durationMillis.toInt(), 0, EasingCurve.Standard)
    animatable.animateTo(1F, spec)
}
