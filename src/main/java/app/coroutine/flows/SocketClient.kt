package app.coroutine.flows

/** The web-socket client that a [ConnectionHolder] keeps; the holder calls none of its members. */
interface SocketClient
