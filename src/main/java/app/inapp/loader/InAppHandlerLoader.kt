package app.inapp.loader

import fl.ComposeProductCell
import logging.Logger3
import r3.HashUtils

/**
 * This is an internal class to dynamic load the InAppHandler.
 */
internal sealed class InAppHandlerLoader {

    companion object {
        @JvmField
        val LOAD_STATE: Int = 0

        /** The handler the in-app module provides, or null when it could not be loaded. */
        @JvmField
        var inAppHandler: Any? = null

        /**
         * Any failure in this block, including the handler class being absent, is caught and only
         * logged, so initializing this class does not throw because of it.
         */
        init {
            try {
                val clazz = Class.forName("com.moengage.inapp.internal.InAppHandlerImpl")
                val instance = clazz.newInstance()
                    ?: throw NullPointerException("null cannot be cast to non-null type com.moengage.core.internal.inapp.InAppHandler")
                HashUtils.handle(instance)
                inAppHandler = instance
            } catch (e: Throwable) {
                Logger3.logMessage(0, ComposeProductCell.loadFailedMessage, 3)
            }
        }
    }
}
