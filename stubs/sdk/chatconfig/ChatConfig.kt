// Stand-in for the LiveChat in-app chat SDK (not served by any registry): the chat window
// configuration, a licence number and the custom parameters sent with a chat.
package chatconfig

class ChatConfig(val licenceNumber: String, val customParams: Map<String, String>)
