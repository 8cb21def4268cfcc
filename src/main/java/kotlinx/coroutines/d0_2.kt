package kotlinx.coroutines

/** Shrunk name of [CoroutineScope]. */
typealias d0_2 = CoroutineScope
