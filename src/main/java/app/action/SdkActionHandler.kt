/*
 * Carries out push-notification actions, the logout sequence and user-attribute tracking for one
 * SdkInstance, reading config, logger and repositories through that instance. Each notification
 * action method first checks that the generic Action is its expected subclass, logs and returns on
 * a mismatch, then acts on it. Logout runs a fixed order: record the logout event, clear instance,
 * push and stored data, delete the file folder, sync, run device registration, then notify
 * listeners on the main thread. setUserAttribute filters and classifies an attribute, hands
 * timestamp and location values to setAttributeByType, and sends the rest through
 * saveAttributeIfChanged, which emits a user-attribute event via sendAttributeEvent before saving.
 */
package app.action

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.moengage.core.internal.push.PushManager
import com.moengage.pushbase.activities.PushClickDialogTracker
import com.moengage.pushbase.internal.MoEPushReceiver
import com.moengage.pushbase.internal.fragments.LaterDialogFragment

import java.io.File
import java.util.Calendar
import java.util.Date

import kotlin.jvm.internal.p_2

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import account.LogoutData
import actions.Action
import app.notification.actions.CallAction
import app.notification.actions.CopyAction
import app.notification.actions.CustomAction
import app.notification.actions.DismissAction
import actions.NavigationAction
import actions.OpenNavigationAction
import app.notification.actions.RemindLaterAction
import app.notification.actions.ShareAction
import app.notification.actions.SnoozeAction
import app.notification.actions.TrackAction
import analytics.AnalyticsHelper
import datacenter.CornerTagComposables
import entities.DatapointEntity
import entities.TrackedAttribute
import app.compose.EventProperties
import hashing.HashUtils
import identity.InstanceIdHandler
import logging.Logger
import app.misc.ObjectHolder
import model.Attribute
import model.DataPoint
import model.SdkInstance
import model.TrackedEvent
import pushutils.PushUtils as AppHelpers
import pushamp.PushAmpManager
import pushutils.PushUtils
import storage.LocalFileStore
import threading.GlobalResources
import utils.CoreUtils
import validation.Validator

/**
 * Handles logout, user attributes and push notification actions for an sdk instance.
 * The type picks the log tag: 1 for user attributes, 2 for push actions, anything else for logout.
 */
internal class SdkActionHandler(
        val sdkInstance: SdkInstance,
        type: Int
) {

    /**
     * Type 2 gives the push-action tag and 1 the user-attribute tag; every other value, including
     * 0 or negatives, gives the logout tag, which prefixes the messages logged through
     * sdkInstance.logger.
     */
    val tag = when (type) {
        2 -> "PushBase_6.7.1_ActionHandler"
        1 -> "Core_UserAttributeHandler"
        else -> "Core_LogoutHandler"
    }

    /**
     * Call action
     *
     */
    fun dialNumber(activity: Activity, action: Action) {
        // A wrong Action subclass is logged and ignored, so callers may pass any Action without
        // casting it first.
        if (action !is CallAction) {
            sdkInstance.logger.print(1) { "$tag Invalid Action: Expected CallAction. Received ${action::class.java}" }
            return
        }
        sdkInstance.logger.print { "$tag Type: ${action.actionType}" }
        val number = action.number
        // A blank number ends the call silently, before the dialable check, so nothing is logged
        // for it.
        if (number.isBlank()) return
        // Keeps only the characters that PhoneNumberUtils.isDialable rejects, so isValid holds the
        // offending characters and an empty result means every character is dialable; "+15551234"
        // passes, while "555-1234" is rejected for its '-'.
        val isValid = number.filterNot {
            PhoneNumberUtils.isDialable(it)
        }

        if (isValid.isNotEmpty()) {
            sdkInstance.logger.print(1) { "$tag Invalid Action: Invalid number. Cannot perform operation." }
            return
        }
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user; Uri.encode escapes characters such as '#' and '+' so they stay part of the
        // tel: URI.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:${Uri.encode(number)}")
        activity.startActivity(intent)
    }

    /**
     * Copy action.
     *
     */
    fun copyText(context: Context, action: Action) {
        if (action !is CopyAction) {
            sdkInstance.logger.print(1) { "$tag Invalid Action: Expected CopyAction. Received ${action::class.java}" }
            return
        }
        sdkInstance.logger.print { "$tag Type: ${action.actionType}" }
        val textToCopy = action.textToCopy
        p_2.l1(context, textToCopy)
        val message = ""
        if (message.isNotBlank()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Send push payload to developer.
     *
     */
    fun handlePushPayload(context: Context, action: Action) {
        if (action !is CustomAction) {
            sdkInstance.logger.print(1) { "$tag Invalid Action: Expected CustomAction. Received ${action::class.java}" }
            return
        }
        sdkInstance.logger.print { "$tag Type: ${action.actionType}" }
        AppHelpers.getInstance()
        val listener = PushUtils.getMessageListener(sdkInstance)
        val payload = action.customPayload
        listener.h.logger.print { "handleCustomAction() : Payload: $payload" }
    }

    /**
     * Cancel the notification.
     *
     */
    fun cancelNotification(context: Context, action: Action) {
        if (action !is DismissAction) {
            sdkInstance.logger.print(1) { "$tag Invalid Action: Expected Dismiss. Received ${action::class.java}" }
            return
        }
        val notificationId = action.notificationId
        if (notificationId < -1) return

        // NotificationManager.cancel(id) removes only a notification posted with this id and no
        // tag.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        notificationManager.cancel(notificationId)
    }

    /**
     * Logout
     *
     */
    fun logout(context: Context) {
        // One try covers the whole sequence: an exception from any step is logged and the later
        // steps are skipped, except device registration, which has its own guard below.
        try {
            sdkInstance.logger.print { "$tag STARTED" }
            // When p_2.c2 returns false the logout stops here with nothing cleared; trackLogout
            // repeats the same check and the p_2.d2 call.
            if (p_2.c2(context, sdkInstance).not()) return

            p_2.d2(context, sdkInstance)

            // The logout event is written through the local repository before the instance
            // handler, push state and storage are cleared below.
            trackLogout(context)

            InstanceIdHandler.clearOnLogout(context, sdkInstance)
            sdkInstance.logger.print { "$tag Clearing data." }

            CoreInstanceProvider.getInstanceHandler(sdkInstance).onLogout(context)

            // The safe call skips this step when PushManager.b_2 is null.
            PushManager.b_2?.onLogout(context, sdkInstance)

            // Repository data is cleared first; the folder at LocalFileStore.basePath is then
            // deleted only when it exists and is a directory, so a missing folder is not an error.
            CoreInstanceProvider.localRepository(context, sdkInstance).clearData()
            sdkInstance.logger.print { "$tag Storage Cleared." }

            val fileStore = LocalFileStore(context, sdkInstance)
            val baseFolder = File(fileStore.basePath)
            if (baseFolder.exists() && baseFolder.isDirectory) {
                LocalFileStore.deleteFolder(baseFolder)
            }

            // Sync runs after clearing, with null as the second argument, and uses the data sync
            // handler's own context rather than the one passed in.
            val dataSyncHandler = CoreInstanceProvider.getDataSyncHandler(context, sdkInstance)
            dataSyncHandler.sdkInstance.logger.print { "$tag Syncing data on logout." }
            dataSyncHandler.batchAndSyncData(dataSyncHandler.context, null)

            // Skipped when PushManager.c is null, like the call on b_2 above.
            PushManager.c?.registerForPushToken(context)

            val deviceAddHandler = CoreInstanceProvider.getController(sdkInstance).deviceAddHandler
            val deviceAddInstance = deviceAddHandler.sdkInstance
            // This inner try catches Throwable, so a failed registration is only logged and
            // push-amp logout and listener notification still run; a registration already in
            // progress is not started again.
            try {
                if (deviceAddHandler.isDeviceAddInProgress) {
                    deviceAddInstance.logger.print { "$tag Device add is already in progress." }
                } else {
                    deviceAddHandler.registerDevice(context)
                }
            } catch (t: Throwable) {
                deviceAddInstance.logger.print(1, t) { "$tag Device add failed: " }
            }

            PushAmpManager.pushAmpHandler?.onLogout(context, sdkInstance)

            processPendingActions()

            sdkInstance.logger.print { "$tag DONE" }
        } catch (ex: Exception) {
            sdkInstance.logger.print(1, ex) { "$tag Exception: " }
        }
    }

    /**
     * Notifies the registered logout listeners on the main thread.
     *
     */
    fun processPendingActions() {
        val appId = sdkInstance.initConfig.appId
        val logoutData = LogoutData(
                Validator(appId, 2),
                1
        )

        // Every listener shares the same LogoutData and gets its own post to the main thread, so
        // the callbacks run after this method returns, in list order; with no listeners nothing is
        // posted.
        val logoutListeners = CoreInstanceProvider.getCache(sdkInstance).logoutListeners
        logoutListeners.forEach { listener ->
            GlobalResources.mainThread.post { listener.onLogout(logoutData) }
        }
    }

    /**
     * Open navigation.
     *
     */
    fun openNavigation(activity: Activity, action: Action) {
        if (action !is OpenNavigationAction) {
            sdkInstance.logger.print(1) { "$tag Invalid Action: Expected OpenNavigationAction. Received ${action::class.java}" }
            return
        }
        sdkInstance.logger.print { "$tag Type: ${action.actionType}" }

        // The navigation data travels as a Parcelable under moe_navAction, with
        // moe_isDefaultAction false, and the bundle goes to the h method of the listener returned
        // by PushUtils.getMessageListener.
        val arg = Bundle()
        val navigationAction = action.run {
            NavigationAction(this.extras, action.actionType, title, destination)
        }
        arg.putParcelable("moe_navAction", navigationAction)
        arg.putBoolean("moe_isDefaultAction", false)
        AppHelpers.getInstance()
        PushUtils.getMessageListener(sdkInstance).h(
                activity,
                arg
        )
    }

    /**
     * Show content for showing remind later dialog.
     *
     */
    fun showLaterDialog(activity: Activity, action: Action) {
        if (action !is RemindLaterAction) {
            sdkInstance.logger.print(1) { "$tag Invalid Action: Expected RemindLater. Received ${action::class.java}" }
            return
        }
        sdkInstance.logger.print { "$tag Type: ${action.actionType}" }

        // Without intent extras the dialog is not shown; the existing extras are reused as the
        // dialog arguments, with the action payload added as a string under remindLater.
        val extras = activity.intent?.extras ?: return
        val payload = action.payload.toString()
        extras.putString("remindLater", payload)
        val dialog = LaterDialogFragment()

        // The activity must implement PushClickDialogTracker and be a FragmentActivity; otherwise
        // these casts throw ClassCastException before the dialog appears.
        dialog.setItemSelected(activity as PushClickDialogTracker)
        dialog.arguments = extras
        dialog.show((activity as FragmentActivity).supportFragmentManager, "laterDialog")
    }

    /**
     * Open Share dialog for sharing text
     *
     */
    fun shareText(activity: Activity, action: Action) {
        if (action !is ShareAction) {
            sdkInstance.logger.print(1) { "$tag Invalid Action: Expected ShareAction. Received ${action::class.java}" }
            return
        }
        sdkInstance.logger.print { "$tag Type: ${action.actionType}" }

        val message = action.content

        // A plain-text ACTION_SEND wrapped in a chooser, so the user picks the target app each
        // time instead of a remembered default.
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, message)
        val title = "Share via"
        val chooser =
                Intent.createChooser(shareIntent, title)
        activity.startActivity(chooser)
    }

    /**
     * Schedule reminder for the content.
     *
     */
    fun scheduleReminder(activity: Activity, action: Action) {
        if (action !is SnoozeAction) {
            sdkInstance.logger.print(1) { "$tag Invalid Action: Expected SnoozeAction. Received ${action::class.java}" }
            return
        }

        // Missing extras end the call before the hour check; the moe_re_notify and moe_n_r_s keys
        // set here are carried into the alarm intent by the copy below.
        val extras = activity.intent?.extras ?: return
        extras.putBoolean("moe_re_notify", true)
        extras.putString("moe_n_r_s", "moe_source_r_l_s")
        sdkInstance.logger.print { "$tag Type: ${action.actionType}" }

        val context = activity.applicationContext
        val afterHour = action.hoursAfterClick

        // the reminder can be scheduled at most 25 hours ahead
        if (afterHour !in 0..25) {
            // Negative hours are dropped as well, while 0 sets the alarm for the current time.
            return
        }
        // pending intent which will be used to show the notification when the alarm triggers.
        val intent = Intent(context, MoEPushReceiver::class.java)
        // The copy drops moe_action_id and moe_action, so the receiver gets the notification
        // extras without the clicked action's id and action.
        val bundle = CoreUtils.copyBundle(extras)
        bundle.remove("moe_action_id")
        bundle.remove("moe_action")
        intent.putExtras(bundle)
        intent.action = "MOE_ACTION_SHOW_NOTIFICATION"
        // The request code is the current time in milliseconds cut to Int by toInt(), which keeps
        // the low 32 bits and can be negative.
        val pendingIntent: PendingIntent = p_2.L1(activity.applicationContext, System.currentTimeMillis().toInt(), intent)

        // Calendar.add rolls into the next day when needed: at 22:00 with hoursAfterClick 3 the
        // alarm time is 01:00 the following day.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR_OF_DAY, afterHour)
        val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP counts wall-clock milliseconds and can wake the device; AlarmManager.set lets
        // the system defer delivery, so the notification may arrive somewhat after the computed
        // time.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
    }

    /**
     * Send event or udpate a user attribute.
     *
     */
    fun trackAction(context: Context, action: Action) {
        if (action !is TrackAction) {
            sdkInstance.logger.print(1) { "$tag Invalid Action: Expected TrackAction. Received ${action::class.java}" }
            return
        }
        sdkInstance.logger.print { "$tag Type: ${action.actionType}" }

        val trackType = action.trackType
        val name = action.name
        // A blank trackType or name makes the call a no-op without logging.
        if (trackType.isBlank() || name.isBlank()) return
        val value = action.value
        val sdkAppId = sdkInstance.initConfig.appId

        // Only the exact strings event and userAttribute are handled; any other trackType is just
        // logged.
        when (trackType) {
            "event" -> {
                val properties = ObjectHolder(29, null)
                // A null or blank value sends the event with no valueOf attribute.
                if (!value.isNullOrBlank()) {
                    properties.setAttribute(value, "valueOf")
                }
                AnalyticsHelper.trackEvent(context, name, properties, sdkAppId)
            }
            "userAttribute" -> {
                // A null value is dropped, but a blank non-null value is still passed to
                // setUserAttribute.
                value ?: return
                AnalyticsHelper.setUserAttribute(value, context, name, sdkAppId)
            }
            else -> {
                sdkInstance.logger.print { "$tag Invalid type: $trackType" }
            }
        }
    }

    /**
     * Handles the two types setUserAttribute delegates here: for TIMESTAMP a Date goes through
     * ObjectHolder.setAttribute, a Long is appended by hand to the timestamp array, and any other
     * value is only logged; LOCATION values go through setAttribute with no type check.
     */
    @Throws(JSONException::class)
    fun setAttributeByType(context: Context, attribute: Attribute) {
        val value = attribute.attribute
        val kind = attribute.kind
        when (attribute.type) {
            DataPoint.TIMESTAMP -> {
                if (value is Date) {
                    val eventAttribute = ObjectHolder(29, null)
                    eventAttribute.setAttribute(value, kind)
                    sendAttributeEvent(context, eventAttribute.primary.build())
                } else if (value is Long) {
                    val eventAttribute = ObjectHolder(29, null)
                    val properties = eventAttribute.primary
                    try {
                        // If validateName throws, the catch logs it and the event below is still
                        // sent, without the timestamp entry; otherwise kind " seen " with value
                        // 1000L adds "timestamp": [{"seen": 1000}].
                        EventProperties.validateName(kind)
                        val timestamps = if (properties.attributes.has("timestamp")) {
                            properties.attributes.getJSONArray("timestamp")
                        } else {
                            JSONArray()
                        }
                        val timestamp = JSONObject()
                        timestamp.put(kind.trim(), value)
                        timestamps.put(timestamp)
                        properties.attributes.put("timestamp", timestamps)
                    } catch (e: Exception) {
                        PushUtils.print(1, e) { "EventProperties addDateEpoch() : " }
                    }
                    sendAttributeEvent(context, eventAttribute.primary.build())
                } else {
                    sdkInstance.logger.print { "$tag Value cannot be tracked as timestamp because value is not of type date." }
                }
            }
            DataPoint.LOCATION -> {
                val eventAttribute = ObjectHolder(29, null)
                eventAttribute.setAttribute(value, kind)
                sendAttributeEvent(context, eventAttribute.primary.build())
            }
            else -> {
                sdkInstance.logger.print { "$tag Cannot store attribute with value type ${attribute.type}." }
            }
        }
    }

    /**
     * Track logout event
     *
     */
    fun trackLogout(context: Context) {
        // Its own try means that, when called from logout, a failure here is logged and logout
        // goes on to the clearing steps.
        try {
            if (p_2.c2(context, sdkInstance).not()) {
                sdkInstance.logger.print { "$tag Logout cannot be tracked." }
                return
            }

            p_2.d2(context, sdkInstance)

            // The payload marks the logout as type forced and non-interactive, and is stored as a
            // MOE_LOGOUT datapoint directly in the local repository with the event's own
            // timestamp.
            val logoutProperties = ObjectHolder(29, null)
            logoutProperties.setAttribute("forced", "type")
            logoutProperties.primary.isInteractive = false
            val logoutPayload = logoutProperties.primary.build()

            val trackedEvent = TrackedEvent("MOE_LOGOUT", logoutPayload)

            CoreInstanceProvider.localRepository(context, sdkInstance).trackEvent(DatapointEntity(
                    trackedEvent.attribute,
                    -1L,
                    trackedEvent.timeStamp
            ))
        } catch (e: Exception) {
            sdkInstance.logger.print(1, e) { "$tag Exception : " }
        }
    }

    /**
     * Set a user attribute.
     *
     */
    fun setUserAttribute(context: Context, attribute: Attribute) {

        try {
            sdkInstance.logger.print { "$tag set(${attribute.kind}:${attribute.attribute})" }
            // Rejections run in this order: sdk disabled, blank name, unsupported value type,
            // blacklisted name; each logs and returns without storing anything.
            if (!CornerTagComposables.isSdkEnabled(context, sdkInstance)) {
                sdkInstance.logger.print(2) { "$tag Rejecting user attribute. Sdk is disabled." }
                return
            }
            val attributeName = attribute.kind
            val value = attribute.attribute
            if (attributeName.isBlank()) {
                sdkInstance.logger.print(2) { "$tag Rejecting user attribute. name is null or empty. " }
                return
            }
            // Only String, Int, Long, Double, Float, Boolean, Date and Location values pass; a
            // List value, for example, is rejected here.
            if (value !is String && value !is Int &&
                    value !is Long && value !is Double && value !is Float && value !is Boolean &&
                    value !is Date && value !is Location
            ) {
                sdkInstance.logger.print(2) { "$tag Rejecting user attribute. Invalid value type.  $attribute" }
                return
            }
            val validator = Validator()
            val attributeBlackList = sdkInstance.remoteConfig.attributeConfig.blackList
            // The blacklist is checked before the delegation below, so it also covers timestamp
            // and location attributes.
            if (attributeBlackList.contains(attribute.kind)) {
                sdkInstance.logger.print(2) { "$tag Rejecting user attribute. The attribute is blacklisted. $attribute" }
                return
            }
            // Timestamp and location attributes leave here and skip the unique-id handling,
            // hashing and change check below.
            if (attribute.type == DataPoint.TIMESTAMP || attribute.type == DataPoint.LOCATION) {
                sdkInstance.logger.print { "$tag : Delegating to set late as the data type is not string." }
                setAttributeByType(context, attribute)
                return
            }

            // numeric codes of the value's data type
            val dataType = when (value) {
                is Int -> 3
                is Double -> 2
                is Long -> 4
                is Boolean -> 5
                is Float -> 6
                else -> 1
            }
            // String, Date and Location values fall to code 1; 42 gives 3 and true gives 5, and
            // HashUtils.dataTypeName turns that code into the dataType saved with the value's
            // toString() text and the current time.
            val trackedAttribute = TrackedAttribute(
                    attributeName = attribute.kind,
                    attributeValue = value.toString(),
                    timestamp = System.currentTimeMillis(),
                    dataType = HashUtils.dataTypeName(dataType)
            )
            sdkInstance.logger.print { "$tag Property received to track: $attribute" }
            // The stored attribute with the same name, or null, is fetched before any change so
            // saveAttributeIfChanged can compare against it.
            val existingAttribute =
                    CoreInstanceProvider.localRepository(context, sdkInstance).getAttributeByName(trackedAttribute.attributeName)

            // Only the unique id takes this branch and is saved unhashed; every other name falls
            // through to hashing.
            when {
                // Unique ID handling
                trackedAttribute.attributeName == "USER_ATTRIBUTE_UNIQUE_ID" -> {
                    // A unique id that fails isUserUnique against the remote uniqueKeyRegex is
                    // dropped before any data is cleared.
                    if (validator.isUserUnique(
                                    trackedAttribute.attributeValue,
                                    sdkInstance.remoteConfig.attributeConfig.uniqueKeyRegex
                            ).not()
                    ) {
                        sdkInstance.logger.print(2) { "$tag Rejecting userAttribute : invalid unqiueId : $trackedAttribute" }
                        return
                    }

                    // a unique id different from the stored one clears the data kept for the previous user
                    val storedUniqueId = CoreInstanceProvider.localRepository(context, sdkInstance).fetchStoredUniqueId()
                    // With no stored id yet, nothing is cleared.
                    if (storedUniqueId != null && trackedAttribute.attributeValue != storedUniqueId) {
                        CoreInstanceProvider.getController(sdkInstance).dataCenter.clearDataForUserIdChange(context)
                    }

                    saveAttributeIfChanged(context, attribute, trackedAttribute, existingAttribute)

                    return
                }
            }
            // handle other attribute type
            trackedAttribute.attributeValue = CoreUtils.getSha1ForString(trackedAttribute.attributeValue)
            // From here the compared and saved value is the CoreUtils.getSha1ForString form set
            // just above, so a repeat of the same raw value matches the stored form, while the
            // event sent in saveAttributeIfChanged still carries the raw value.
            sdkInstance.logger.print { "$tag Previous tracked attribute: $existingAttribute" }
            saveAttributeIfChanged(context, attribute, trackedAttribute, existingAttribute)
        } catch (e: Exception) {
            sdkInstance.logger.print(1, e) { "$tag Exception: " }
        }
    }

    /**
     * On a change it first sends the raw attribute as an event, then saves trackedAttribute, the
     * unique id through saveInstrumentationUserId and every other name through saveUserAttribute.
     */
    @Throws(JSONException::class)
    fun saveAttributeIfChanged(
            context: Context,
            attribute: Attribute,
            trackedAttribute: TrackedAttribute,
            existingAttribute: TrackedAttribute?
    ) {
        // With batchLimit 100 and a stored timestamp of 1000, an identical attribute at 1050 is
        // discarded because 1100 < 1050 is false, but at 1101 it is saved again.
        val batchLimitTime = sdkInstance.remoteConfig.attributeConfig.batchLimit
        val shouldSaveAttribute =
                (existingAttribute == null ||  // first time
                        trackedAttribute.attributeName != existingAttribute.attributeName || // new key added
                        trackedAttribute.attributeValue != existingAttribute.attributeValue || // value is different
                        trackedAttribute.dataType != existingAttribute.dataType || // data type changed
                        existingAttribute.timestamp + batchLimitTime < trackedAttribute.timestamp) // batch limit time passed

        if (shouldSaveAttribute) {
            // attribute has changed and this attribute needs to be saved.
            trackUserAttributeInDataBatch(context, attribute)

            sdkInstance.logger.print { "$tag Saving Now: $trackedAttribute" }

            val repository = CoreInstanceProvider.localRepository(context, sdkInstance)
            if (trackedAttribute.attributeName == "USER_ATTRIBUTE_UNIQUE_ID") {
                sdkInstance.logger.print { "$tag setting the corresponding unique id for existing instrumentation id" }
                repository.saveInstrumentationUserId(trackedAttribute)
            } else {
                repository.saveUserAttribute(trackedAttribute)
            }
        } else {
            sdkInstance.logger.print { "$tag Discarding this attribute." }
        }
    }

    /**
     * Builds a one-key object {kind: raw value}, so the event carries the unhashed value even when
     * the saved copy is hashed.
     */
    private fun trackUserAttributeInDataBatch(context: Context, attribute: Attribute) {
        val eventAttributes = JSONObject()
        eventAttributes.put(attribute.kind, attribute.attribute)
        sendAttributeEvent(context, eventAttributes)
    }

    /**
     * Each attribute event passes through here as EVENT_ACTION_USER_ATTRIBUTE; the event is
     * tracked first, and only then is a new instance id generated when its attribute contains
     * USER_ATTRIBUTE_UNIQUE_ID.
     */
    fun sendAttributeEvent(context: Context, attributes: JSONObject) {
        val trackedEvent = TrackedEvent("EVENT_ACTION_USER_ATTRIBUTE", attributes)
        CornerTagComposables.trackEvent(context, trackedEvent, sdkInstance)
        if (trackedEvent.attribute.contains("USER_ATTRIBUTE_UNIQUE_ID")) {
            sdkInstance.logger.print { "$tag user attribute unique id is updated" }
            InstanceIdHandler.generateInstanceId(context, sdkInstance)
        }
    }
}
