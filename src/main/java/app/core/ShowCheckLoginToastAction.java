/*
 * Coroutine body that shows the check-login-details string as a short toast in the given context.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;

import com.dorravex.kaiia.R;

import app.coroutines.ArityContinuation;
import continuations.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import results.ResultKt;

public final class ShowCheckLoginToastAction extends ArityContinuation implements Function2 {
    public final Context context;

    public ShowCheckLoginToastAction(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance with the same context and the supplied continuation.
        return new ShowCheckLoginToastAction(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowCheckLoginToastAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume rethrows here, and no toast is shown.
        ResultKt.throwOnFailure(obj);
        // Duration 0 is Toast.LENGTH_SHORT. Toast needs a thread with a Looper, such as the main
        // thread.
        Toast.makeText(this.context, R.string.check_login_details, 0).show();
        return Unit.INSTANCE;
    }
}
