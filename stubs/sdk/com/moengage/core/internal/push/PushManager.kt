// Stand-in for the MoEngage core's registry of optional push modules (the SDK is not served by any
// registry): a push-base module (b_2) and a push-kit module (c) set their handlers here when the app
// holds them. This app's push module (components.PushManager) registers none, so both stay null.
package com.moengage.core.internal.push

import android.content.Context
import model.SdkInstance

object PushManager {
    @JvmField
    var b_2: PushBaseHandler? = null

    @JvmField
    var c: PushKitHandler? = null

    interface PushBaseHandler {
        fun onLogout(context: Context, sdkInstance: SdkInstance)
    }

    interface PushKitHandler {
        fun registerForPushToken(context: Context)
    }
}
