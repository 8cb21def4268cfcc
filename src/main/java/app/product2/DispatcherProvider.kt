package app.product2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that disk and network work runs on. */
class DispatcherProvider {
    val io: CoroutineDispatcher = Dispatchers.IO

    /** [io], in the call form of the login view model. */
    fun io(): CoroutineDispatcher = io
}
