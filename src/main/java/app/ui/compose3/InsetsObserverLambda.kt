/*
 * A one-argument function object with two behaviours chosen by the constructor. Kind 0 inserts an
 * AnnotatedString into a TextLayoutState through its value callback and returns whether it acted.
 * Kind 1 starts a window-insets observer on a view and returns a wrapper around that observer.
 */
package app.ui.compose3

import android.view.View
import androidx.compose.ui.text.AnnotatedString

class InsetsObserverLambda private constructor(
	val kind: Int,
	val enabled: Boolean,
	val reverse: Boolean,
	val view: Any?,
	val arg: Any?
) : (Any?) -> Any? {

	constructor(view: View, insets: ad.j_2, enabled: Boolean, reverse: Boolean) : this(
		kind = 1,
		enabled = enabled,
		reverse = reverse,
		view = view,
		arg = insets
	)

	constructor(enabled: Boolean, reverse: Boolean, state: TextLayoutState, receiver: i2.u_2) : this(
		kind = 0,
		enabled = enabled,
		reverse = reverse,
		view = state,
		arg = receiver
	)

	override fun invoke(p1: Any?): Any? {
		when (kind) {
			0 -> {
				val annotatedStringBuilder = p1 as AnnotatedString
				// It proceeds only when enabled is false and reverse is true. Every other
				// combination returns false without touching the state.
				if (enabled || !reverse) {
					return false
				}

				val state = view as TextLayoutState
				val layoutResult = state.layoutResult
				val valCallback = state.onValueChange
				var handled = false

				// When a layout result exists, the edit goes through the layout input as two
				// operations. Otherwise the fallback below sends a new value.
				if (layoutResult != null) {
					val transformations = ow.a0_2.h(arrayOf<q2.g_2>(q2.d_2(), q2.c_2(annotatedStringBuilder, 1)))
					io.sentry.hints.i_2.e(transformations, state.layoutInput, valCallback, layoutResult)
					handled = true
				}

				if (!handled) {
					val selection = annotatedStringBuilder.a
					val realIndex = selection.length
					// The fallback sends the inserted text alone and passes its length twice. For
					// "hello", both values are 5.
					valCallback(q2.d0_2(selection, ji.n0_2.x(realIndex, realIndex), 4))
				}

				return true
			}

			else -> {
				val observer = ad.m_2(view as View)
				val insets = arg as ad.j_2
				// A second start on the same observer throws IllegalArgumentException.
				if (observer.c) {
					throw IllegalArgumentException("start() called, but this ViewWindowInsetObserver is already observing")
				}
				val listener = ad.k_2(insets, enabled)
				val target: View = observer.a
				d4.p0_2.u(target, listener)
				target.addOnAttachStateChangeListener(observer.b)
				// reverse decides whether a callback built from the insets is installed on the
				// view or cleared with null.
				if (reverse) {
					d4.d1_2.q(target, ad.f_2(insets))
				} else {
					d4.d1_2.q(target, null)
				}
				// Insets are requested now only for an attached view. A detached view gets no
				// request at this point.
				if (target.isAttachedToWindow) {
					target.requestApplyInsets()
				}
				// Set before returning, so any later start on this observer fails the check above.
				observer.c = true
				return i0.d2_2(observer, 10)
			}
		}
	}
}
