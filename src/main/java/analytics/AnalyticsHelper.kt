package analytics

import android.content.Context
import app.action.ComponentHolder
import app.action.SentinelProvider
import datacenter.AttributeTypes
import model.Attribute
import properties.MoEProperties
import task.SdkTask
import user.UserHandlerAction

/**
 * Tracks events and user attributes on the core instance with the given app id (vendored push
 * core); without such an instance nothing is tracked.
 */
object AnalyticsHelper {
    @JvmStatic
    fun trackEvent(context: Context, eventName: String, properties: MoEProperties, appId: String) {
        val instance = ComponentHolder.getInstance(appId) ?: return
        SentinelProvider.forInstance(instance).trackEvent(context, eventName, properties)
    }

    @JvmStatic
    fun setUserAttribute(value: Any, context: Context, name: String, appId: String) {
        val instance = ComponentHolder.getInstance(appId) ?: return
        val handler = SentinelProvider.forInstance(instance).userHandler
        instance.taskHandler.execute(
            SdkTask("SET_USER_ATTRIBUTE", false, UserHandlerAction(handler, context, Attribute(name, value, AttributeTypes.typeOf(value)), 0))
        )
    }
}
