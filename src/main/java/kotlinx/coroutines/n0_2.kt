package kotlinx.coroutines

/** The shrunk name of the dispatchers holder: c is the IO dispatcher the loaders run on. */
object n0_2 {
    @JvmField
    val c: CoroutineDispatcher = Dispatchers.IO
}
