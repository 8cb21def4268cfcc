package app.compose

/** Shrunk names of Compose runtime types, as the app's code names them. */
typealias j_2 = androidx.compose.runtime.Composer
typealias m1_2 = androidx.compose.runtime.MutableState<Any?>
typealias q3_2 = androidx.compose.runtime.State<*>
typealias z_2 = androidx.compose.runtime.Composer
typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
