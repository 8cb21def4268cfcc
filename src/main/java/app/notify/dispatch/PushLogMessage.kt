/*
 * Maps a numeric id to a fixed log string for the stats tracker, utility and permission handler
 * messages. One shared instance per id lets callers pass a message wherever a () -> String is
 * expected. invoke returns getLogMessage, which only selects a constant. The companion fields pair
 * each readable name with an id, so the when in getLogMessage must stay in step with them.
 */
package app.notify.dispatch

import kotlin.jvm.internal.Lambda

/**
 * Supplies a fixed log message selected by [id].
 */
class PushLogMessage(val id: Int) : Lambda<String>(0), () -> String {
  /**
   * Generates log message.
   * @see invoke
   */
  fun getLogMessage(): String = when (id) {
    // Ids 0 to 28 have explicit cases, and every other id, negative or larger, falls to the final
    // branch. Each string starts with the same prefix, naming the owning component and method.
    0 -> "PushBase_6.7.1_StatsTracker addAttributesToProperties() : "
    1 -> "PushBase_6.7.1_StatsTracker addTemplateMetaToProperties() : "
    // Ids 2 and 4 return identical text, so the log line alone cannot tell the two click call
    // sites apart.
    2 -> "PushBase_6.7.1_StatsTracker logNotificationClick() : "
    3 -> "PushBase_6.7.1_StatsTracker logNotificationClick() : Campaign id not present"
    4 -> "PushBase_6.7.1_StatsTracker logNotificationClick() : "
    5 -> "PushBase_6.7.1_StatsTracker logNotificationDismissed() : "
    6 -> "PushBase_6.7.1_StatsTracker logNotificationImpression() : Campaign Id empty"
    7 -> "PushBase_6.7.1_StatsTracker logNotificationImpression() : "
    // The two literals are joined into one constant message; the split only shortens the source
    // line.
    8 -> "PushBase_6.7.1_Utils addNotificationToInboxIfRequired() : Will not add " +
        "notification to inbox. Skip enabled."
    9 -> "PushBase_6.7.1_Utils addNotificationToInboxIfRequired() : "
    10 -> "PushBase_6.7.1_Utils addPayloadToUri() : "
    11 -> "PushBase_6.7.1_Utils convertBundleToJsonString() : "
    12 -> "PushBase_6.7.1_Utils deleteCachedImages() : "
    13 -> "PushBase_6.7.1_Utils deleteCachedImagesAsync() : "
    14 -> "PushBase_6.7.1_Utils getActionsFromBundle() : "
    // Ids 15 and 16 also return the same text.
    15 -> "PushBase_6.7.1_Utils notifyTokenAvailable() : "
    16 -> "PushBase_6.7.1_Utils notifyTokenAvailable() : "
    17 -> "PushBase_6.7.1_Utils scaleLandscapeBitmap() : "
    18 -> "PushBase_6.7.1_PermissionHandler checkNotificationPermissionState(): "
    19 -> "PushBase_6.7.1_PermissionHandler updateNotificationPermission() : "
    20 -> "PushBase_6.7.1_PermissionHandler trackNotificationStatusAttribute(): Tracking device attribute"
    21 -> "PushBase_6.7.1_PermissionHandler trackNotificationStatusChangeEvent(): "
    22 -> "PushBase_6.7.1_PermissionHandler trackNotificationStatusChangeEvent(): Tracking permission change event."
    23 -> "PushBase_6.7.1_PermissionHandler trackNotificationStatusChangeEvent() : "
    24 -> "PushBase_6.7.1_PermissionHandler updatePermissionStateIfRequired(): "
    25 -> "PushBase_6.7.1_PermissionHandler updatePermissionStateIfRequired(): Updating state."
    26 -> "PushBase_6.7.1_PermissionHandler updatePermissionStateIfRequired() : "
    27 -> "PushBase_6.7.1_PermissionHandler notifyListeners() : "
    // Id 28 and the default branch return the same string, so id 29 and any unknown id read like
    // onPermissionDenied.
    28 -> "PushBase_6.7.1_PermissionHandler onPermissionDenied() : "
    else -> "PushBase_6.7.1_PermissionHandler onPermissionDenied() : "
  }

  /**
   * An instance can serve directly as a message supplier, and each call returns the same constant.
   */
  override fun invoke(): String = getLogMessage()

  /** Shared instances, one per message id. */
  companion object {
    // Each field below is created once, when the companion is initialized, and then shared, so
    // callers can reuse these instead of building new PushLogMessage objects.
    @JvmField
    val addAttributesToProperties: PushLogMessage = PushLogMessage(0)

    @JvmField
    val addTemplateMetaToProperties: PushLogMessage = PushLogMessage(1)

    @JvmField
    val logNotificationClick: PushLogMessage = PushLogMessage(2)

    // This is paired with id 3, the only click message that says the campaign id is missing.
    @JvmField
    val logNotificationClickCampaignIdMissing: PushLogMessage = PushLogMessage(3)

    @JvmField
    val logNotificationClickGeneric: PushLogMessage = PushLogMessage(4)

    @JvmField
    val logNotificationDismissed: PushLogMessage = PushLogMessage(5)

    @JvmField
    val logNotificationImpressionEmptyId: PushLogMessage = PushLogMessage(6)

    @JvmField
    val logNotificationImpression: PushLogMessage = PushLogMessage(7)

    // Id 8 is the message for a skipped inbox add; id 9 below is the general one.
    @JvmField
    val addNotificationToInboxSkipped: PushLogMessage = PushLogMessage(8)

    @JvmField
    val addNotificationToInbox: PushLogMessage = PushLogMessage(9)

    @JvmField
    val addPayloadToUri: PushLogMessage = PushLogMessage(10)

    @JvmField
    val convertBundleToJsonString: PushLogMessage = PushLogMessage(11)

    @JvmField
    val deleteCachedImages: PushLogMessage = PushLogMessage(12)

    @JvmField
    val deleteCachedImagesAsync: PushLogMessage = PushLogMessage(13)

    @JvmField
    val getActionsFromBundle: PushLogMessage = PushLogMessage(14)

    @JvmField
    val notifyTokenAvailable: PushLogMessage = PushLogMessage(15)

    // This shares its text with notifyTokenAvailable above.
    @JvmField
    val notifyTokenAvailableFallback: PushLogMessage = PushLogMessage(16)

    @JvmField
    val scaleLandscapeBitmap: PushLogMessage = PushLogMessage(17)

    @JvmField
    val checkNotificationPermissionState: PushLogMessage = PushLogMessage(18)

    @JvmField
    val updateNotificationPermission: PushLogMessage = PushLogMessage(19)

    @JvmField
    val trackNotificationStatusAttribute: PushLogMessage = PushLogMessage(20)

    @JvmField
    val trackNotificationStatusChangeEvent: PushLogMessage = PushLogMessage(21)

    @JvmField
    val trackNotificationStatusChangeEventTracking: PushLogMessage = PushLogMessage(22)

    @JvmField
    val trackNotificationStatusChangeEventFallback: PushLogMessage = PushLogMessage(23)

    @JvmField
    val updatePermissionStateIfRequired: PushLogMessage = PushLogMessage(24)

    @JvmField
    val updatePermissionStateIfRequiredUpdating: PushLogMessage = PushLogMessage(25)

    @JvmField
    val updatePermissionStateIfRequiredFallback: PushLogMessage = PushLogMessage(26)

    @JvmField
    val notifyListeners: PushLogMessage = PushLogMessage(27)

    @JvmField
    val onPermissionDenied: PushLogMessage = PushLogMessage(28)

    // Id 29 has no case of its own, so it resolves through the default branch and produces the
    // same text as onPermissionDenied.
    @JvmField
    val onPermissionDeniedAlt: PushLogMessage = PushLogMessage(29)
  }
}
