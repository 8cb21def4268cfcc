/*
 * Drives one story segment's progress: with repeat set it ends the running animation on the
 * animatable's context through CancelableDialog; otherwise it suspends while animating to 1 over
 * durationMillis and may then call onFinished.
 */
package app.story

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import app.animation2.CancelableDialog
import app.animation2.EasingCurve
import kotlinx.coroutines.MissingFieldThrower

suspend fun StoryAutoAdvance(repeat: Boolean,
                             animatable: Animatable,
                             durationMillis: Long,
                             index: Int,
                             total: Int,
                             onFinished: () -> Unit) {

    if (repeat) {
        CancelableDialog.runIn(animatable.context) { animatable.endAnimation() }
    } else {
        val spec = MissingFieldThrower.spec(durationMillis.toInt(), 0, EasingCurve.Standard)
        var result = animatable.animateTo(
            1F,
            spec
        )

        // Only advance when the animation ran to its end and this is not the last segment.
        if(result.endReason == AnimationEndReason.Finished && index != (total)) {
            // Any end reason other than Finished, such as BoundReached, skips this callback.
            onFinished()
        }
    }

}
