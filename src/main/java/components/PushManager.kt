package components

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import app.action.ComponentHolder
import app.notify.dispatch.PayloadTask
import push.PushHelper
import task.SdkTask

/**
 * The MoEngage push module's manager (vendored core). A push payload goes to the default core
 * instance's task handler, where PayloadTask hands it to the instance's push handler, which shows
 * it; with no instance (MoEngage not initialised) it is dropped with a log line. Once the core is
 * initialised, the default notification channel exists.
 */
object PushManager {
    const val tag = "PushBase_6.7.1_PushManager"

    const val DEFAULT_CHANNEL_ID = "moe_default_channel"

    fun handlePushPayload(context: Context, data: Map<*, *>) {
        val payload = Bundle()
        for ((key, value) in data) {
            payload.putString(key.toString(), value?.toString())
        }
        val instance = ComponentHolder.defaultInstance
        if (instance == null) {
            PushHelper.printMessage(0, { "$tag handlePushPayload() : SDK not initialised, payload dropped." }, 3)
            return
        }
        instance.taskHandler.execute(SdkTask("PUSH_BASE_PUSH_WORKER_TASK", false) {
            instance.logger.log(3, null) { "$tag handlePushPayload() : payload: $payload" }
            PayloadTask(instance, context.applicationContext, payload).run()
        })
    }

    fun onInitialised(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (manager.getNotificationChannel(DEFAULT_CHANNEL_ID) != null) return
        manager.createNotificationChannel(
            NotificationChannel(DEFAULT_CHANNEL_ID, "General", NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
}
