/*
 * Continuation that re-enters GoogleSignInProvider.signIn when it is resumed, keeping the resume
 * value in result and the resume state in label.
 */
package app.auth2;

import result.Result;

import kotlin.coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import app.coroutines.InterceptedContinuation;

public final class ResultContinuation extends InterceptedContinuation {
    public Object result;

    public int label;

    public final GoogleSignInProvider owner;

    public ResultContinuation(GoogleSignInProvider googleSignInProvider, Continuation continuation) {
        super(continuation);
        this.owner = googleSignInProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before signIn is re-entered and leaves the lower bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.signIn(null, this);
        // The suspension marker is passed up unchanged; any other outcome is wrapped in a Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result<>(outcome);
    }
}
