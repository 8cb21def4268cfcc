package attributes

import android.content.Context
import app.action.ComponentHolder
import app.action.SentinelProvider
import datacenter.AttributeTypes
import model.Attribute
import task.SdkTask
import user.UserHandlerAction

/**
 * Sets a user attribute on the default MoEngage instance (vendored core), as a task on its task
 * handler; without an initialised instance nothing is set.
 */
object CurrencyConverter {
    @JvmStatic
    fun setUserAttribute(context: Context, value: Any?, name: String) {
        val instance = ComponentHolder.defaultInstance ?: return
        val handler = SentinelProvider.forInstance(instance).userHandler
        instance.taskHandler.execute(
            SdkTask("SET_USER_ATTRIBUTE", false, UserHandlerAction(handler, context, Attribute(name, value, AttributeTypes.typeOf(value)), 0))
        )
    }
}
