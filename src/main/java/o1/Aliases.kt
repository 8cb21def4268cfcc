package o1

/** Shrunk names of Compose geometry types: a size (width and height, packed in one Long). */
typealias f_2 = androidx.compose.ui.geometry.Size
