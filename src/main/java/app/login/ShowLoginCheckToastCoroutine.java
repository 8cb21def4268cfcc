/*
 * Coroutine body that shows a short toast of the check_login_details string using the stored
 * context, then completes with Unit.
 */
package app.login;

import android.content.Context;
import android.widget.Toast;
import app.coroutines.ArityContinuation;
import com.dorravex.kaiia.R;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import results.ResultKt;

public final class ShowLoginCheckToastCoroutine extends ArityContinuation implements Function2<Object, Object, Object> {
    public final Context context20;

    public ShowLoginCheckToastCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context20 = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowLoginCheckToastCoroutine(this.context20, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance bound to the same context runs on each invoke, with Unit as its resume
        // value.
        return ((ShowLoginCheckToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Duration 0 is Toast.LENGTH_SHORT; Toast resolves the string resource through the
        // context.
        Toast.makeText(this.context20, R.string.check_login_details, 0).show();
        return Unit.INSTANCE;
    }
}
