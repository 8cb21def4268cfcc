package startup

import android.content.Context
import app.action.SentinelProvider
import com.moengage.core.MoEngage
import core.CurrencyConverter
import model.SdkInstance

/**
 * The MoEngage core's initialisation task (vendored core; kind 6): it sets up the instance's
 * controller and logs the config the instance runs with.
 */
class InitialisationRunnable(
    val sdkInstance: SdkInstance,
    val handler: CurrencyConverter,
    val moEngage: MoEngage,
    val context: Context,
    val kind: Int
) : Runnable {
    override fun run() {
        SentinelProvider.forInstance(sdkInstance)
        sdkInstance.logger.log(3, null) {
            "${handler.tag} initialiseSdk() : app id ${moEngage.a.appId}, data center ${sdkInstance.initConfig.dataCenter}"
        }
    }
}
