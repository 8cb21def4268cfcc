// Stand-in for the Channel.io chat SDK's boot configuration (the SDK is not served by any
// registry): the plugin key a chat session boots with.
package com.dordavel.channel.plugin.android.open.config

class BootConfig private constructor(val pluginKey: String) {
    companion object {
        @JvmStatic
        fun create(pluginKey: String): BootConfig = BootConfig(pluginKey)
    }
}
