/*
 * Coroutine body that reads the value stored under the key message in a MessageStore and shows it
 * as a short toast.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;

import app.coroutines.ArityContinuation;
import continuations.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import messages.MessageStore;
import results.ResultKt;

public final class ShowMessageToastAction extends ArityContinuation implements Function2 {
    public final Context context;
    public final MessageStore messageMap;

    public ShowMessageToastAction(Context context, MessageStore messageStore, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.messageMap = messageStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both the context and the store are carried into the new instance.
        return new ShowMessageToastAction(this.context, this.messageMap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowMessageToastAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result rethrows here, before the store is read.
        ResultKt.throwOnFailure(obj);
        // A stored value that is not a String makes this cast throw ClassCastException.
        String str = (String) this.messageMap.get("message");
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.context, str, 0).show();
        return Unit.INSTANCE;
    }
}
