package k2

/** The shrunk name of Compose's annotated string. */
typealias e_2 = androidx.compose.ui.text.AnnotatedString
