package app.connection

/** A web-socket connection event, paired with its socket in app.coroutine.flows.SocketSession. */
interface ConnectionEvent
