// Stand-in for the MoEngage push SDK's push listener (the SDK is not served by any registry): the
// class an app extends for push callbacks. It carries the tag its log lines use (a), the push it is
// handling (e) and the core instance it belongs to (h), as the vendored push module reads them; h(...)
// opens where a push's navigation button leads.
package com.moengage.pushbase.push

import actions.NavigationAction
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import model.SdkInstance

open class PushMessageListener(@JvmField val h: SdkInstance) {
    @JvmField
    val a: String = "PushBase_6.7.1_PushMessageListener"

    @JvmField
    var e: Any? = null

    /**
     * A navigation button's click: a destination with a scheme (a link or a deep link) opens as a
     * view of that address, any other opens the app's launcher screen; the push's extras go along.
     */
    open fun h(activity: Activity, arguments: Bundle) {
        val action = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable("moe_navAction", NavigationAction::class.java)
        } else {
            @Suppress("DEPRECATION") arguments.getParcelable("moe_navAction")
        } ?: return
        h.logger.log(3, null) { "$a onNotificationClick() : $action" }
        val uri = Uri.parse(action.destination)
        val intent = if (!uri.scheme.isNullOrBlank()) {
            Intent(Intent.ACTION_VIEW, uri)
        } else {
            activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        }
        action.extras?.let { intent.putExtras(it) }
        activity.startActivity(intent)
    }
}
