// Stand-in for the MoEngage push SDK's receiver (the SDK is not served by any registry): a reminder
// alarm set by a push's snooze or remind-later button comes here as MOE_ACTION_SHOW_NOTIFICATION
// with the push's extras, and the push module shows the push again.
package com.moengage.pushbase.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class MoEPushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "MOE_ACTION_SHOW_NOTIFICATION") return
        val extras = intent.extras ?: return
        val payload = extras.keySet().associateWith { extras.getString(it) ?: extras.get(it)?.toString() }
        components.PushManager.handlePushPayload(context, payload)
    }
}
