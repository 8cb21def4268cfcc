package app.geofence

import logging.LogPrinter
import logging.Logger3
import util.HashUtils

abstract class GeofenceHandlerLoader {
    companion object {
        /**
         * Nothing here assigns it, so it always stays 0.
         */
        @JvmField
        val geofenceHandlerState: Int = 0

        /** The handler the geofence module provides, or null when it could not be loaded. */
        @JvmField
        var geofenceHandler: Any? = null

        // Tries to load the optional geofence module; any failure is only logged.
        init {
            try {
                val handler = Class.forName("com.moengage.geofence.internal.GeofenceHandlerImpl").newInstance()
                if (handler != null) {
                    HashUtils.verify(handler)
                    geofenceHandler = handler
                } else {
                    throw NullPointerException(
                        "null cannot be cast to non-null type com.moengage.core.internal.location.GeofenceHandler"
                    )
                }
            } catch (e: Exception) {
                val logger = Logger3.sdkLogHandler
                LogPrinter.print(
                    3,
                    { "Geofence: Failed to load GeofenceHandlerImpl" },
                    2
                )
            }
        }
    }
}
