package s1

/** What the icon provider hands to an icon slot: a Compose painter. */
typealias IconSource = androidx.compose.ui.graphics.painter.Painter
