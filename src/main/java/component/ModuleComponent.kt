package component

import android.content.Context
import app.logging.AttributeLogMessage
import model.Attribute
import model.SdkInstance

/**
 * The user-attribute handler of one MoEngage instance (vendored core): attributes are kept in the
 * instance's preferences ("moengage_<instance id>"), the string form of each value under its name.
 * A unique id can be a String, Int, Long or Double only; others are logged and not set.
 */
class ModuleComponent(val instance: SdkInstance) {
    val tag = "Core_UserAttributeHandler"

    fun setUniqueId(context: Context, attribute: Attribute) {
        val value = attribute.value
        if (value is String || value is Int || value is Long || value is Double) {
            setUserAttribute(context, attribute)
        } else {
            instance.logger.log(2, null) { AttributeLogMessage(this, attribute, 1).invoke() }
        }
    }

    fun setUserAttribute(context: Context, attribute: Attribute) {
        context.getSharedPreferences("moengage_" + instance.instanceMeta.instanceId, Context.MODE_PRIVATE)
            .edit().putString(attribute.name, attribute.value?.toString()).apply()
        instance.logger.log(3, null) { AttributeLogMessage(this, attribute, 2).invoke() }
    }
}
