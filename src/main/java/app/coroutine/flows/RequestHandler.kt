package app.coroutine.flows

/** The handler a [PendingRequest] is waiting on; the request calls none of its members. */
interface RequestHandler
