/*
 * Maps short names onto Compose layout scopes, padding values and arrangements; as type aliases
 * they add no new types, so each is the library type itself.
 */
package i0

/** The shrunk names of Compose's layout scopes, arrangements and paddings. */
typealias r1_2 = androidx.compose.foundation.layout.RowScope
typealias c0_2 = androidx.compose.foundation.layout.ColumnScope
typealias y_2 = androidx.compose.foundation.layout.BoxWithConstraintsScope
typealias j1_2 = androidx.compose.foundation.layout.PaddingValues
typealias e_2 = androidx.compose.foundation.layout.Arrangement.Horizontal
typealias h_2 = androidx.compose.foundation.layout.Arrangement.Horizontal
/**
 * The vertical arrangement, the kind a Column's verticalArrangement parameter takes.
 */
typealias j_2 = androidx.compose.foundation.layout.Arrangement.Vertical
