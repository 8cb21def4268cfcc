/*
 * Immutable pairing of an okhttp WebSocket with a ConnectionEvent; both references are set once at
 * construction.
 */
package app.coroutine.flows;

import app.connection.ConnectionEvent;

import okhttp3.WebSocket;

public final class SocketSession {
    public final WebSocket socket;
    public final ConnectionEvent session;

    public SocketSession(ConnectionEvent session, WebSocket socket) {
        this.session = session;
        this.socket = socket;
    }
}
