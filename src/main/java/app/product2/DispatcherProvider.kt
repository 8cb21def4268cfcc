package app.product2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that disk and network work runs on. */
class DispatcherProvider {
    val io: CoroutineDispatcher = Dispatchers.IO
}
