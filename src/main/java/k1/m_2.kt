package k1

/** The shrunk name of Compose's Modifier. */
typealias m_2 = androidx.compose.ui.Modifier
