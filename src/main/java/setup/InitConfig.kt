package setup

import android.app.Application
import config.Injector

/** What MoEngage is initialised with (vendored core): the application, its app id and the config to fill. */
class InitConfig(val application: Application, val appId: String) {
    val config: Injector = Injector(appId)
}
