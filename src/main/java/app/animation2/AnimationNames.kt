package app.animation2

import androidx.compose.animation.core.LinearEasing

/** The animation types as the app's code names them. */
typealias AnimationSpec = androidx.compose.animation.core.FiniteAnimationSpec<Float>
typealias Easing = androidx.compose.animation.core.Easing

/** The easings the app's keyframes start from. */
object Easings {
    /** A keyframe's easing until one is set: linear, as in Compose's keyframes. */
    @JvmField val DEFAULT: Easing = LinearEasing
}

/** The easing curves the app's tweens name. */
object EasingCurve {
    /** The standard curve, tween's default. */
    @JvmField val Standard: Easing = androidx.compose.animation.core.FastOutSlowInEasing
}
