/*
 * A one-argument function object with three behaviours chosen by the constructor. State 0 replaces
 * the current selection of a TextLayoutState with inserted text. State 1 draws a brush with a
 * style, mirrored horizontally when direction, reverse and enabled call for it. State 2 applies a
 * config and a built action set to a receiver.
 */
package app.ui.compose3

import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope

class TextSemanticsLambda private constructor(
	val state: Int,
	val enabled: Boolean,
	val reverse: Boolean,
	val delegate: Any?,
	val ext: Any?,
	val extra: Any?
) : (Any?) -> Any? {

	constructor(enabled: Boolean, direction: v2.k_2, reverse: Boolean, brush: p1.d_2, style: p1.r_2) : this(
		state = 1,
		enabled = enabled,
		reverse = reverse,
		delegate = direction,
		ext = brush,
		extra = style
	)

	constructor(
		enabled: Boolean,
		reverse: Boolean,
		delegate: TextLayoutState,
		ext: i2.u_2,
		extra: q2.d0_2
	) : this(
		state = 0,
		enabled = enabled,
		reverse = reverse,
		delegate = delegate,
		ext = ext,
		extra = extra
	)

	constructor(
		config: i2.h_2,
		scope: CoroutineScope,
		enabled: Boolean,
		listener: bd.u_2,
		reverse: Boolean
	) : this(
		state = 2,
		enabled = enabled,
		reverse = reverse,
		delegate = config,
		ext = scope,
		extra = listener
	)

	override fun invoke(input: Any?): Any? {
		when (state) {
			0 -> {
				val annotatedStringBuilder = input as AnnotatedString
				// The edit runs only when enabled is false and reverse is true. Otherwise it
				// returns false.
				if (enabled || !reverse) {
					return false
				}

				val state = delegate as TextLayoutState
				val layoutResult = state.layoutResult
				val valCallback = state.onValueChange
				var handled = false

				if (layoutResult != null) {
					val transformations = ow.a0_2.h(arrayOf<q2.g_2>(q2.j_2(), q2.c_2(annotatedStringBuilder, 1)))
					io.sentry.hints.i_2.e(transformations, state.layoutInput, valCallback, layoutResult)
					handled = true
				}

				if (!handled) {
					val textValue = extra as q2.d0_2
					val selection = textValue.a.a
					// realIndex is the upper 32 bits of textValue.b, and the end of the replaced
					// range comes from k2.z_2.c on the same value. If these give 6 and 11 on
					// "hello world", inserting "there" yields "hello there", and 5 + 6 = 11 is
					// passed twice.
					val realIndex = (textValue.b shr 32).toInt()
					val text = selection.replaceRange(realIndex, k2.z_2.c(textValue.b), annotatedStringBuilder).toString()
					val length = annotatedStringBuilder.length + realIndex
					valCallback(q2.d0_2(text, ji.n0_2.x(length, length), 4))
				}

				return true
			}

			1 -> {
				val scope = input as e2.g0_2
				scope.a()
				val direction = delegate as v2.k_2
				val rtl = v2.k_2.Rtl
				val ltr = v2.k_2.Ltr
				// Ltr without reverse, or Rtl with reverse, counts as a match. enabled true keeps
				// the match and false inverts it, so Rtl with reverse false and enabled false
				// gives mirrored true.
				val matches = direction == ltr && !reverse || direction == rtl && reverse
				// Draw mirrored horizontally when the direction calls for it
				val mirrored = if (enabled) matches else !matches

				if (mirrored) {
					val z = ext as p1.z_2
					val r = extra as p1.r_2
					val l = scope.Y()
					val b2 = scope.a.b
					val b3 = b2.b()
					// The canvas is saved before it is scaled by -1 horizontally around l. q() is
					// called after drawing, and then b3, read before the change, is handed back
					// through b2.c.
					b2.a().save()
					b2.a.c(-1.0f, 1.0f, l)
					r1.e_2.e(scope, z, r)
					b2.a().q()
					b2.c(b3)
				} else {
					r1.e_2.e(scope, ext as p1.z_2, extra as p1.r_2)
				}

				return Unit
			}

			else -> {
				val u = input as i2.u_2
				i2.s_2.f(u, delegate as i2.h_2)
				// The action set is built from the scope, enabled, the listener and reverse. Then
				// one more key is stored on the receiver with Unit.
				val actions = bd.l_2(ext as CoroutineScope, enabled, extra as bd.u_2, reverse)
				i2.s_2.d(u, actions)
				i2.p_2.e.let { key -> (u as i2.j_2).e(key, Unit) }
				return Unit
			}
		}
	}
}
