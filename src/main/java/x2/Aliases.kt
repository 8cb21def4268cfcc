package x2

/** Shrunk names of Compose unit types: the layout direction (Ltr, Rtl). */
typealias m_2 = androidx.compose.ui.unit.LayoutDirection
typealias b = androidx.compose.ui.unit.Density
typealias j_2 = androidx.compose.ui.unit.IntOffset
