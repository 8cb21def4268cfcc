package app.push

import android.content.Context
import app.action.SentinelProvider
import model.SdkInstance

/** A changed push token reaches MoEngage with the instance's next data sync, so the sync is started now (vendored core). */
fun refreshPushToken(context: Context, sdkInstance: SdkInstance) {
    SentinelProvider.forInstance(sdkInstance).syncData(context)
}
