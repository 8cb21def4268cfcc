package k2

/** The shrunk name of the text layout result handed to onTextLayout. */
typealias y_2 = androidx.compose.ui.text.TextLayoutResult
