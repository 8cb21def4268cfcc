package app.action

import android.content.Context
import model.SdkInstance

/**
 * The app-open and background steps of one MoEngage core instance (vendored core), where its
 * modules join in: an app open starts or continues the user session; the other steps log where the
 * instance stands, as no module in the tree joins them.
 */
class LifecycleHandler(val sdkInstance: SdkInstance) {
    val tag = "Core_ApplicationLifecycleHandler"

    fun onBackgroundStart() {
        sdkInstance.logger.log(5, null) { "$tag onBackgroundStart() : " }
    }

    fun onAppOpenStart(context: Context) {
        InstanceProvider.getLifecycleHelper(context, sdkInstance).onAppOpen()
    }

    fun afterActivityStartTracked(context: Context) {
        sdkInstance.logger.log(5, null) { "$tag afterActivityStartTracked() : " }
    }

    fun afterAppUpgradeCheck(context: Context) {
        sdkInstance.logger.log(5, null) { "$tag afterAppUpgradeCheck() : " }
    }

    fun onAppOpenComplete(context: Context) {
        sdkInstance.logger.log(5, null) { "$tag onAppOpenComplete() : " }
    }
}
