/*
 * A resumable frame for SocketConnector.handle: on resume it records the incoming result and
 * re-enters handle with null arguments, passing itself so the call continues from this frame.
 */
package app.coroutine.flows;

import app.connection.ConnectionEvent;
import app.coroutines.InterceptedContinuation;

import okhttp3.WebSocket;

import kotlin.coroutines.Continuation;

public final class SocketConnectStep extends InterceptedContinuation {
    public final SocketConnector owner;
    public ConnectionEvent session;
    public Object result;
    public int label;
    public WebSocket socket;

    public SocketConnectStep(SocketConnector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit of label and keeps its lower bits as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, null, this);
    }
}
