/*
 * Coroutine body that shows a short toast with the text held by a StringResource in the given
 * context, then returns Unit without suspending.
 */
package app.login;

import android.content.Context;
import android.widget.Toast;
import app.coroutines.ArityContinuation;
import app.strings.StringResource;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import results.ResultKt;

public final class ShowErrorToastCoroutine extends ArityContinuation implements Function2<Object, Object, Object> {
    public final Context context18;
    public final StringResource textHolder;

    public ShowErrorToastCoroutine(Context context, StringResource stringResource, Continuation continuation) {
        super(2, continuation);
        this.context18 = context;
        this.textHolder = stringResource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowErrorToastCoroutine(this.context18, this.textHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance with the same context and text for the supplied
        // continuation, then runs it at once.
        return ((ShowErrorToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Duration 0 is Toast.LENGTH_SHORT; the text is read from the StringResource when the body
        // runs, not when the coroutine is created.
        Toast.makeText(this.context18, this.textHolder.text, 0).show();
        return Unit.INSTANCE;
    }
}
