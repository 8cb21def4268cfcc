package y0

/** Shrunk names of Compose runtime types. */
typealias j_2 = androidx.compose.runtime.Composer
typealias d_2 = androidx.compose.runtime.Applier<*>
typealias m1_2<T> = androidx.compose.runtime.MutableState<T>
typealias q3_2<T> = androidx.compose.runtime.State<T>
typealias z_2 = androidx.compose.runtime.Composer
