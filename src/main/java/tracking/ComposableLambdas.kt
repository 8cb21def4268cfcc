package tracking

import android.content.Context
import properties.MoEProperties

/** The core's event entry by app id (vendored core), as its lifecycle tasks call it. */
object ComposableLambdas {
    @JvmStatic
    fun trackEvent(context: Context, eventName: String, properties: MoEProperties, appId: String) =
        app.analytics.trackEvent(context, eventName, properties, appId)
}
