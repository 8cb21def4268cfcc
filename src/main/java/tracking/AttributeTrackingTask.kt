/*
 * Runnable that applies one attribute update, with the path chosen by type. Type 0 passes the
 * attribute straight to SdkActionHandler as a user attribute. Type 1 records a device attribute,
 * firing a tracked event and caching it only when it differs from the cached copy. Any other type
 * forwards only String, Int, Long or Double values as user attributes. Each path casts its
 * collaborators out of the shared MultiDispatchHandler's primary or quaternary slot.
 */
package tracking

import android.content.Context
import app.action.SdkActionHandler
import app.action.SentinelProvider
import app.ixratec.DeviceTracker
import app.handler.MultiDispatchHandler
import datacenter.CornerTagComposables
import model.Attribute
import model.AttributeScope
import model.ResultModel
import model.SdkInstance
import model.TrackedEvent
import org.json.JSONObject

class AttributeTrackingTask(
    val instance: MultiDispatchHandler,
    val context: Context,
    val attribute: Attribute,
    val type: Int
) : Runnable {

    /*
  * If type = 0, Background task for user attribute tracking
  * If type = 1, background task for device attribute tracking */
    override fun run() {
        when (type) {
            0 -> {
                SdkActionHandler(instance.primary as SdkInstance, 1).setUserAttribute(context, attribute)
            }
            1 -> {
                // The quaternary slot must hold a DeviceTracker; this cast sits before the try, so
                // a ClassCastException leaves run.
                val deviceTracker = instance.quaternary as DeviceTracker
                val sdkInstance = deviceTracker.sdkInstance
                val logger = sdkInstance.logger
                try {
                    logger.log(message = {
                        return@log "${deviceTracker.tag} setDeviceAttribute() : will set device attribute: $attribute"
                    })

                    // If canTrack returns false, the task stops after the first log line.
                    if (!CornerTagComposables.canTrack(context, sdkInstance)) {
                        return
                    }

                    val attributeName = attribute.name
                    val attributeValue: Any? = attribute.value

                    // Only DEVICE-scoped attributes with a String, Int, Long, Double, Float or
                    // Boolean value go further; anything else ends the task without a log.
                    if (attribute.scope == AttributeScope.DEVICE && (
                            attributeValue is String
                                || attributeValue is Int
                                || attributeValue is Long
                                || attributeValue is Double
                                || attributeValue is Float
                                || attributeValue is Boolean
                            )
                    ) {
                        // The cached form keeps the value's toString text, so Int 5 and Long 5
                        // both become "5" and compare as equal.
                        val trackedAttribute = ResultModel(attributeName, attributeValue.toString(), 0)
                        val attributeModelRepository = SentinelProvider.getAttributeCache(context, sdkInstance)
                        val trackedName = trackedAttribute.name
                        val savedAttribute = attributeModelRepository.getAttribute(trackedName)
                        // A missing cache entry counts as a change, so the first report of a name
                        // is tracked.
                        val isDifferent =
                            savedAttribute == null || trackedName != savedAttribute.name || trackedAttribute.value != savedAttribute.value
                        if (!isDifferent) {
                            logger.log(message = {
                                return@log "${deviceTracker.tag} setDeviceAttribute() : Nothing is updated, ignoring this attribute"
                            })
                            return
                        }

                        logger.log(message = {
                            return@log "${deviceTracker.tag} setDeviceAttribute() : attribute is changed, tracking new attribute"
                        })
                        // The event payload keeps the original typed value, not the string form
                        // used for the cache.
                        val eventAttributes = JSONObject()
                        eventAttributes.put(attributeName, attributeValue)
                        val event =
                            TrackedEvent("EVENT_ACTION_DEVICE_ATTRIBUTE", eventAttributes)
                        CornerTagComposables.trackEvent(context, event, sdkInstance)
                        // The cache is written only after trackEvent returns, so if tracking
                        // throws, the cache keeps the old value and a later call with the same
                        // value tracks again.
                        attributeModelRepository.saveAttribute(trackedAttribute)
                    }
                } catch (throwable: Throwable) {
                    // Failures here are logged with the throwable and not rethrown, so run returns
                    // normally.
                    logger.log(
                        1, throwable
                    ) { "${deviceTracker.tag} setDeviceAttribute() : " }
                }
            }
            else -> {
                val actionHandler = SdkActionHandler(instance.primary as SdkInstance, 1)
                // Unlike type 0, this path rejects Float, Boolean and any other value, logging at
                // level 2 instead of setting it.
                if (attribute.value is String
                    || attribute.value is Int
                    || attribute.value is Long
                    || attribute.value is Double
                ) {
                    actionHandler.setUserAttribute(context, attribute)
                } else {
                    actionHandler.sdkInstance.logger.log(
                        2,
                        message = {
                            "${actionHandler.tag} setUserAttribute() : Unique Identifier can be of type String, Integer, Long or Double only"
                        }
                    )
                }
            }
        }
    }
}
