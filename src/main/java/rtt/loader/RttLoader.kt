package rtt.loader

import app.compose.ComposeProductCell
import app.push2.Crashlytics
import app.util.HashUtils
import logging.Logger3

abstract class RttLoader {
    companion object {
        @JvmField
        val initState: Int = 0

        /** The handler the RTT module provides, or null when it could not be loaded. */
        @JvmField
        var rttHandler: Any? = null

        /**
         * Runs once on first companion access; catching Throwable keeps any failure out of class
         * initialization.
         */
        init {
            // Loads the RTT handler by reflection; any failure is only logged.
            try {
                // ClassNotFoundException from an absent class lands in the catch below.
                val handler = Class.forName("com.moengage.rtt.internal.RttHandleImpl").newInstance()
                if (handler != null) {
                    HashUtils.checkCast(handler)
                    rttHandler = handler
                } else {
                    throw NullPointerException("null cannot be cast to non-null type com.moengage.core.internal.rtt.RttHandler")
                }
            } catch (e: Throwable) {
                val logger = Crashlytics.shared
                Logger3.log(3, ComposeProductCell.rttLoadFailedMessage, 2)
            }
        }
    }
}
