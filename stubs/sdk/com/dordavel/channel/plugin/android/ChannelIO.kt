// Stand-in for the Channel.io chat SDK's entry point (the SDK is not served by any registry).
// It records the application and the boot configuration and shows no chat button: there is no
// chat service to connect to.
package com.dordavel.channel.plugin.android

import android.app.Application
import com.dordavel.channel.plugin.android.open.config.BootConfig

object ChannelIO {
    var application: Application? = null
        private set
    var bootConfig: BootConfig? = null
        private set

    @JvmStatic
    fun initialize(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun boot(bootConfig: BootConfig) {
        this.bootConfig = bootConfig
    }

    @JvmStatic
    fun showChannelButton() {}
}
