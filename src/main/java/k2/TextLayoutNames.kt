package k2

import androidx.compose.ui.text.TextLayoutResult

/** TextLayoutResult.hasVisualOverflow: the text did not fit its bounds. */
fun TextLayoutResult.d(): Boolean = hasVisualOverflow
