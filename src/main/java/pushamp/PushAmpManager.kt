package pushamp

import android.content.Context
import model.SdkInstance

/**
 * The hook of the optional push-amplification module (vendored push core): the module sets its
 * handler when it is part of the app. This app doesn't ship the module, so nothing sets it.
 */
object PushAmpManager {
    @JvmStatic
    var pushAmpHandler: PushAmpHandler? = null

    interface PushAmpHandler {
        fun onLogout(context: Context, sdkInstance: SdkInstance)
    }
}
