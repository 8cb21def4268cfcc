package k0

/** The shrunk names of Compose's lazy grid: its item scope and its scroll state. */
typealias z_2 = androidx.compose.foundation.lazy.grid.LazyGridScope
typealias g0_2 = androidx.compose.foundation.lazy.grid.LazyGridState
