package com.google.firebase.messaging

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Merged callbacks, one per [kind]. 2: the RxJava error handler that MainApplication installs,
 * which logs an error no subscriber could take instead of crashing the process.
 */
class ErrorLoggingCallbacks(private val kind: Int) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
