/*
 * Routes a one-argument call by its kind code, and every branch reads the held state's value anew
 * on each call. Kinds 0, 6, 8, 9 and any unlisted kind write that value as a Float onto the
 * argument through applyGraphicsLayer. The other kinds call a function kept in the state, draw a
 * line in the color it holds, wrap the state in a new object, or load a URL into a WebView. Only
 * kinds 2 and 5 return something other than Unit.
 */
package app.animation

import android.webkit.WebView
import app.login.EmailLoginState
import kotlin.jvm.internal.Lambda

class ComposeStateLambda(
    val state: y0.q3_2<*>,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun applyGraphicsLayer(scope: p1.h0_2) {
        when (kind) {
            // Kind 0 writes field c and every other kind writes s; state.value must be a Number or
            // the cast throws.
            0 -> scope.c = (state.value as Number).toFloat()
            6 -> scope.s = (state.value as Number).toFloat()
            8 -> scope.s = (state.value as Number).toFloat()
            9 -> scope.s = (state.value as Number).toFloat()
            else -> scope.s = (state.value as Number).toFloat()
        }
    }

    override operator fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> applyGraphicsLayer(arg as p1.h0_2)
            1 -> {
                val receiver = arg as i2.u_2
                (receiver as i2.j_2).e(e0.u1_2.a, e0.r1_2(state, 0))
            }
            2 -> {
                val floatValue = (arg as Number).toFloat()
                return (state.value as Function1<Any?, Any?>).invoke(floatValue) as Float?
            }
            3 -> {
                val offset = (arg as o1.c_2).a
                (state.value as Function1<Any?, Any?>).invoke(o1.c_2(offset))
            }
            4 -> {
                val drawScope = arg as r1.f_2
                val color = (state.value as p1.q_2).a
                val width = drawScope.O(t0.f6_2.a)
                val strokeWidth = drawScope.O(t0.f6_2.b_2)
                // Example: a width of 100 and a stroke of 4 give halfStroke 2, so the line runs
                // from x 2 to x 98.
                val halfStroke = strokeWidth / 2
                // horizontal line through the middle of the canvas, inset by half the stroke on each side
                r1.e_2.g(
                    drawScope,
                    color,
                    kotlinx.coroutines.e0_2.y(halfStroke, o1.c_2.f(drawScope.Y())),
                    kotlinx.coroutines.e0_2.y(width - halfStroke, o1.c_2.f(drawScope.Y())),
                    strokeWidth,
                    1,
                    480
                )
            }
            5 -> {
                arg as y0.t0_2
                // The argument is only cast and not used; the result wraps this same state with 6.
                return i0.d2_2(state, 6)
            }
            6 -> applyGraphicsLayer(arg as p1.h0_2)
            7 -> {
                val view = arg as WebView
                val uri = (state.value as EmailLoginState).emailLoginData?.uri
                // Nothing is loaded when the login data or its uri is null.
                if (uri != null) {
                    view.loadUrl(uri)
                }
            }
            8 -> applyGraphicsLayer(arg as p1.h0_2)
            9 -> applyGraphicsLayer(arg as p1.h0_2)
            else -> applyGraphicsLayer(arg as p1.h0_2)
        }
        return Unit
    }
}
