/*
 * Holds the mutable state of one text layout: the delegate, the last layout and measure results,
 * and observable flags created through p_2.k2. The getters read those flags back with a cast. Both
 * callbacks are built with this instance, so they act on the same state.
 */
package app.ui.compose3

import androidx.compose.ui.text.AnnotatedString

class TextLayoutState(textDelegate: TextDelegate, recomposeScope: y0.d2_2) {
	var textDelegate: TextDelegate = textDelegate
	val recomposeScope: y0.c2_2 = recomposeScope
	/**
	 * Stays null until a layout is set. The insert lambdas take their fallback path while it is
	 * null.
	 */
	var layoutResult: q2.j0_2? = null
	val isFocusedState = kotlin.jvm.internal.p_2.k2(false)
	val minHeight = kotlin.jvm.internal.p_2.k2(x2.f_2(0))

    var isFirstLayout: Boolean = true

    val selectionState = kotlin.jvm.internal.p_2.k2<SelectionInfo?>(null)
	var measureResult: c2.u_2? = null
	val layoutDirectionState = kotlin.jvm.internal.p_2.k2(LayoutDirection.None)

    var inputText: AnnotatedString? = null
    val isPressedState = kotlin.jvm.internal.p_2.k2(false)

    val isSelectingState = kotlin.jvm.internal.p_2.k2(false)
	val isDraggingState = kotlin.jvm.internal.p_2.k2(false)
	var onPositionChange: Function1<*, *> = j0.x_2.Y
	var showCursor: Boolean = false

    val onValueChange: TextCallback = TextCallback(this, 3)

    val onKeyboardAction: TextCallback = TextCallback(this, 2)

    val cursorState: SelectionAnchor = SelectionAnchor()
	val layoutInput: q2.h_2 = q2.h_2()
	/**
	 * Each getter casts the holder's value, so a value of the wrong type stored there fails at
	 * read time.
	 */
	fun currentLayoutDirection(): LayoutDirection { return layoutDirectionState.value as LayoutDirection }
	fun isFocused(): Boolean { return isFocusedState.value as Boolean }
	fun currentSelection(): SelectionInfo? { return selectionState.value as SelectionInfo? }
	val paint: p1.e_2 = androidx.compose.ui.graphics.a_2.f()
}
