package notification

/** What a chat error task works on: the chat window it reports the error to. */
class ChatOwner(@JvmField val target: Any?)
