/*
 * Coroutine body that shows the value field of a StringResource as a short toast in the given
 * context.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;

import app.coroutines.ArityContinuation;
import continuations.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import results.ResultKt;
import text.StringResource;

public final class ShowNamedToastAction extends ArityContinuation implements Function2 {
    public final Context context;
    public final StringResource messageHolder;

    public ShowNamedToastAction(Context context, StringResource stringResource, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.messageHolder = stringResource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // New instances keep the context and the StringResource and take the supplied
        // continuation.
        return new ShowNamedToastAction(this.context, this.messageHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowNamedToastAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure, so no toast appears.
        ResultKt.throwOnFailure(obj);
        // The text is read when the body runs, not at construction.
        String strValue = this.messageHolder.value;
        // 0 is Toast.LENGTH_SHORT; call this from a Looper thread.
        Toast.makeText(this.context, strValue, 0).show();
        return Unit.INSTANCE;
    }
}
