package j0

/** Shrunk names of Compose's lazy list types. */
typealias d_2 = androidx.compose.foundation.lazy.LazyItemScope
