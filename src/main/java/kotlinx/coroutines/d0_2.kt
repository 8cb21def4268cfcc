package kotlinx.coroutines

/** The shrunk name of the coroutine scope that the app's composables keep (rememberCoroutineScope's scope). */
typealias d0_2 = CoroutineScope
