/*
 * Chooses a d0.c0_2<Float> value for a transition while composing. For kind 0, the value comes
 * from enterData when transition.a(PreEnter, Visible) holds and from exitData when
 * transition.a(Visible, PostExit) holds, with c0.x_2.c as the fallback. Any other kind gets
 * c0.x_2.c on every branch.
 */
package app.animation
import y0.*

import kotlin.jvm.internal.Lambda

class TransitionSpecLambda(
    val enterData: c0.y_2,
    val exitData: c0.z_2,
    val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    fun transitionSpec(transition: d0.l1_2<c0.q_2>, composer: y0.j_2): d0.c0_2<Float> {
        val postExit = c0.q_2.PostExit
        val visible = c0.q_2.Visible
        val preEnter = c0.q_2.PreEnter
        if (kind == 0) {
            val composerImpl = composer as y0.z_2
            composerImpl.l0(-57153604)
            val o: d0.c0_2<Float> = if (transition.a(preEnter, visible)) {
                // The chain goes through a nullable link, so a null enterData.a.a falls back to
                // c0.x_2.c.
                enterData.a.a?.b ?: c0.x_2.c
            } else if (transition.a(visible, postExit)) {
                exitData.a.a?.b ?: c0.x_2.c
            } else {
                c0.x_2.c
            }
            composerImpl.v(false)
            return o
        }
        val composerImpl = composer as y0.z_2
        composerImpl.l0(-53984035)
        val c2: d0.b1_2<Float> = if (transition.a(preEnter, visible)) {
            c0.x_2.c
        } else if (transition.a(visible, postExit)) {
            c0.x_2.c
        } else {
            c0.x_2.c
        }
        composerImpl.v(false)
        return c2
    }

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val transition = p1 as d0.l1_2<c0.q_2>
        val composer = p2 as y0.j_2
        (p3 as Number).toInt()
        return transitionSpec(transition, composer)
    }
}
