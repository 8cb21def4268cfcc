package kotlinx.coroutines

/** The shrunk name of the coroutines library's Job. */
typealias g1_2 = Job
