package m0

/** Shrunk names of Compose pager types. */
typealias x_2 = androidx.compose.foundation.pager.PagerScope
