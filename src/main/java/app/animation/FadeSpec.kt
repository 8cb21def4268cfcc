/*
 * Holds a target alpha and the AnimationSpec used to reach it, printed with the label "Fade".
 */
package app.animation

import app.animation2.AnimationSpec

data class FadeSpec(
    val alpha: Float,
    val animationSpec: AnimationSpec,
) {
    override fun toString(): String = "Fade(alpha=$alpha, animationSpec=$animationSpec)"
}
