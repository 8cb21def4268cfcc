/*
 * Builds PushHelper's log text from an id. An instance is passed to the CoreHelper logging calls,
 * and the string is built each time invoke runs, not at construction. The id chooses a
 * method-specific fragment, and every branch passes that fragment with the same tag to
 * Intrinsics.l.
 */
package app.notify.dispatch

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

/**
 * Builds the log messages used by [PushHelper], selected by [id].
 */
class PushHelperLogMessage(val pushHelper: PushHelper, val id: Int) :
    Lambda<String>(0), () -> String {
    /**
     * Ids 0 and 1 share one fragment. Any id outside 0 to 8, including the 9 that PushHelper
     * passes for permission count failures, falls to the final branch.
     */
    override fun invoke(): String = when (id) {
        0, 1 -> {
            Intrinsics.l(" createMoEngageChannels() : ", "PushBase_6.7.1_PushHelper")
        }

        2 -> {
            Intrinsics.l(" handlePushPayload() : ", "PushBase_6.7.1_PushHelper")
        }

        3 -> {
            Intrinsics.l(" navigateToSettings() : ", "PushBase_6.7.1_PushHelper")
        }

        4 -> {
            Intrinsics.l(" requestNotificationPermission() : notification permission already granted.", "PushBase_6.7.1_PushHelper")
        }

        5 -> {
            Intrinsics.l(" requestPushPermission() : Cannot request permission on devices below Android 13", "PushBase_6.7.1_PushHelper")
        }

        6 -> {
            Intrinsics.l(" setUpNotificationChannels() : ", "PushBase_6.7.1_PushHelper")
        }

        7 -> {
            Intrinsics.l(" trackPushSelfHandledOptInAttempted(): ", "PushBase_6.7.1_PushHelper")
        }

        8 -> {
            Intrinsics.l(" trackPushSelfHandledOptInAttempted() : ", "PushBase_6.7.1_PushHelper")
        }

        else -> {
            // This is the default branch for every unlisted id, so a new message needs its own
            // case above or it will show this text.
            Intrinsics.l(" updatePushPermissionRequestCount() : ", "PushBase_6.7.1_PushHelper")
        }
    }
}
