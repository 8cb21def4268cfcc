package settings

import android.content.Context
import model.SdkInstance

/** Where a MoEngage instance's push token store lives (vendored core): the app context and the instance. */
class TokenStoreConfig(val context: Context, val sdkInstance: SdkInstance)
