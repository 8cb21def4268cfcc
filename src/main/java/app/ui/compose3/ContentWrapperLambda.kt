/*
 * A composable function object whose kind selects a renderer. Kinds 0 and 1 forward the size,
 * state, content function and flags to other composables. Any other kind builds a card titled with
 * content, which must then be a String.
 */
package app.ui.compose3
import androidx.compose.ui.Modifier
import y0.*

import app.ui.layout.e5_2
import app.ui.layout.v4_2
import androidx.compose.runtime.internal.composableLambda

class ContentWrapperLambda(
	val sizeValue: Long,
	val state: Any?,
	content: Function2<*, *, *>?,
	val flags: Int,
	val kind: Int
) : (y0.j_2, Int) -> Unit {
	/**
	 * Typed Any? because the default kind stores a String here rather than a function.
	 */
	val content: Any? = content

	override fun invoke(p1: y0.j_2, p2: Int) {
		renderContent(p1, p2)
	}

	fun renderContent(composer: y0.j_2, changed: Int) {
		when (kind) {
			// For kinds 0 and 1, the lowest bit is set on flags before they go through y.b.j1.
			0 -> CardSizeDp.render(
				sizeValue,
				(state as Modifier),
				(content as (y0.j_2, Int) -> Unit),
				composer,
				y.b.j1(flags or 1)
			)

			1 -> kotlinx.coroutines.e0_2.p(
				sizeValue,
				(state as s0.g_2),
				(content as (y0.j_2, Int) -> Unit),
				composer,
				y.b.j1(flags or 1)
			)

			else -> {
				// Skip the body when nothing changed and the composer allows skipping
				if ((changed and 0xb) == 2) {
					val skippable = composer as y0.z_2
					if (skippable.I()) {
						skippable.e0()
						return
					}
				}
				val cardInfo = t0.h0_2.a(sizeValue, composer, 5)
				// The default kind requires a non-null state and throws NullPointerException
				// otherwise.
				state!!
				val card = v4_2(1)
				val title = content as String
				kotlinx.coroutines.e0_2.I(card, null, cardInfo, composableLambda(composer, -929149933, true, e5_2(title, 0)), composer, 382)
			}
		}
	}
}
