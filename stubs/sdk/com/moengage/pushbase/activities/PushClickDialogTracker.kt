// Stand-in for the MoEngage push SDK's click activity (the SDK is not served by any registry): a
// push button's intent opens it with the button's action ("moe_action", its JSON) and the push's
// extras. It reads the action (parsing.ActionParser), hands it to the vendored core's action
// handler (app.action.SdkActionHandler) by kind, removes the notification the button was on, and
// closes; a remind-later button keeps it open for the dialog whose choice schedules the reminder.
package com.moengage.pushbase.activities

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.action.ComponentHolder
import app.action.SdkActionHandler
import app.notification.actions.Action
import app.notification.actions.SnoozeAction
import com.moengage.pushbase.internal.fragments.LaterDialogFragment
import org.json.JSONObject
import parsing.ActionParser

class PushClickDialogTracker : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val instance = ComponentHolder.defaultInstance
        val json = intent.getStringExtra("moe_action")
        val action = if (instance == null || json == null) null else ActionParser(instance).actionFromJson(JSONObject(json))
        if (instance == null || action == null) {
            finish()
            return
        }
        val notificationId = intent.getIntExtra("moe_notification_id", -1)
        if (notificationId != -1) {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(notificationId)
        }
        if (savedInstanceState != null) {
            // Recreated: the action already ran; a remind-later dialog that was open reports here again.
            (supportFragmentManager.findFragmentByTag("laterDialog") as? LaterDialogFragment)?.setItemSelected(this)
            return
        }
        val handler = SdkActionHandler(instance, 2)
        when (action.actionType) {
            "call" -> handler.dialNumber(this, action)
            "copy" -> handler.copyText(this, action)
            "share" -> handler.shareText(this, action)
            "snooze" -> handler.scheduleReminder(this, action)
            "track" -> handler.trackAction(this, action)
            "custom" -> handler.handlePushPayload(this, action)
            "dismiss" -> handler.cancelNotification(this, action)
            "navigate" -> handler.openNavigation(this, action)
            "remindLater" -> {
                // The dialog closes the activity once a time is chosen or it is cancelled.
                handler.showLaterDialog(this, action)
                return
            }
        }
        finish()
    }

    /** The remind-later dialog's choice: the push comes back after that many hours. */
    fun onItemSelected(hours: Int) {
        val instance = ComponentHolder.defaultInstance
        if (instance != null && hours >= 0) {
            val action = Action("snooze", JSONObject().put("actionType", "snooze").put("hoursAfterClick", hours))
            SdkActionHandler(instance, 2).scheduleReminder(this, SnoozeAction(action, hours))
        }
        finish()
    }

    /** The dialog closed without a choice. */
    fun onDialogCancelled() = finish()
}
