/*
 * Holds one SocketClient reference, fixed at construction and publicly readable.
 */
package app.coroutine.flows;

public final class ConnectionHolder {
    public final SocketClient client;

    public ConnectionHolder(SocketClient client) {
        this.client = client;
    }
}
