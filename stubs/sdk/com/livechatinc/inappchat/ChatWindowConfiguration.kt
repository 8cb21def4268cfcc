// Stand-in for the LiveChat chat-window SDK's window configuration (the SDK is not served by any
// registry): the licence number, group, visitor and custom parameters as one map (a()).
package com.livechatinc.inappchat

class ChatWindowConfiguration(private val params: Map<String, String>) {
    fun a(): Map<String, String> = params
}
