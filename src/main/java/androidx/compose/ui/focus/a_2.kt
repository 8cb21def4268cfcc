package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** The shrunk names of the focus modifiers the app's compiled code calls. */
object a_2 {
    /** Modifier.onFocusChanged(onChanged). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun v(modifier: Modifier, onChanged: Function1<*, *>): Modifier =
        modifier.onFocusChanged(onChanged as (FocusState) -> Unit)
}
