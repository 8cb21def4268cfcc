/*
 * Coroutine body that reads the message entry from a MessageStore and shows it as a short toast in
 * the given context, then completes with Unit.
 */
package app.login;

import android.content.Context;
import android.widget.Toast;
import app.coroutines.ArityContinuation;
import app.messages.MessageStore;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import results.ResultKt;

public final class ShowMessageToastCoroutine extends ArityContinuation implements Function2<Object, Object, Object> {
    public final Context context16;
    public final MessageStore params;

    public ShowMessageToastCoroutine(Context context, MessageStore messageStore, Continuation continuation) {
        super(2, continuation);
        this.context16 = context;
        this.params = messageStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowMessageToastCoroutine(this.context16, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance sharing the context and store is built for each continuation and run at
        // once.
        return ((ShowMessageToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The entry is cast to String, so a non-string value under message throws
        // ClassCastException here.
        Toast.makeText(this.context16, (String) this.params.get("message"), 0).show();
        return Unit.INSTANCE;
    }
}
