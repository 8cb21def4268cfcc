package app.analytics

import android.content.Context
import app.action.ComponentHolder
import app.action.SentinelProvider
import properties.MoEProperties

/** Tracks an event on the MoEngage instance with this id (vendored core); with no such instance nothing is tracked. */
fun trackEvent(context: Context, eventName: String, properties: MoEProperties, instanceId: String) {
    val instance = ComponentHolder.getInstance(instanceId) ?: return
    SentinelProvider.forInstance(instance).trackEvent(context, eventName, properties)
}
