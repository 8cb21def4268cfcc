// Stand-in for the LiveChat in-app chat SDK (not served by any registry): holds the chat window
// configuration that MainApplication sets when a LiveChat licence key is configured.
package livechat

import chatconfig.ChatConfig

object LiveChatState {
    var config: ChatConfig? = null
}
