package m0

/** The shrunk name of Compose foundation's pager state. */
typealias g0_2 = androidx.compose.foundation.pager.PagerState
