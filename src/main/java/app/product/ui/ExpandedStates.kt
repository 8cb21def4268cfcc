package app.product.ui

import androidx.compose.runtime.State

/** Reads the expanded flag of an expanding text view's state. */
object ExpandedStates {
    @JvmStatic
    fun isExpanded(state: State<Boolean>): Boolean = state.value
}
