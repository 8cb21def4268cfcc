package s1

/** The shrunk name of Compose's painter. */
typealias c_2 = androidx.compose.ui.graphics.painter.Painter
