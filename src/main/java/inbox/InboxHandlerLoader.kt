/*
 * Loads the inbox handler by reflection when the object is first accessed: the implementation
 * class is looked up by name, instantiated, passed to HashUtils.checkInstance and then stored in
 * inboxHandler. Any Throwable, including a missing class, leaves inboxHandler null and is logged
 * through Crashlytics.
 */
package inbox

import fl.ComposeProductCell
import logging.SdkAdapterHolder as TaggedHolder
import r3.HashUtils
import logging.Logger3
import app.push2.Crashlytics

object InboxHandlerLoader {

    const val DEFAULT_ID = 0

    /** The handler the inbox module provides, or null when it could not be loaded. */
    @JvmField
    var inboxHandler: Any? = null

    init {
        try {
            val baseImplementationClass = Class.forName("com.moengage.inbox.core.internal.InboxHandlerImpl")
            val instanceOfBaseClass: Any? = baseImplementationClass.newInstance()
            if (instanceOfBaseClass != null) {
                HashUtils.checkInstance(instanceOfBaseClass)
                inboxHandler = instanceOfBaseClass
            } else {
                throw NullPointerException("null cannot be cast to non-null type com.moengage.core.internal.inbox.InboxHandler")
            }
        } catch (e: Throwable) {
            val logger: TaggedHolder = Logger3.companion
            Crashlytics.log(0, ComposeProductCell.INSTANCE, 3)
        }
    }
}
