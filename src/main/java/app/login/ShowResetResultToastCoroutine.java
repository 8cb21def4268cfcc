/*
 * Coroutine body that shows a short toast of the reset_password_result text in the given context,
 * then completes with Unit. The text is fetched through the LoginFragment.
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

public final class ShowResetResultToastCoroutine extends ArityContinuation implements Function2<Object, Object, Object> {
    public final LoginFragment activity;
    public final Context context19;

    public ShowResetResultToastCoroutine(Context context, LoginFragment loginFragment, Continuation continuation) {
        super(2, continuation);
        this.context19 = context;
        this.activity = loginFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowResetResultToastCoroutine(this.context19, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates a fresh instance with the same context and fragment for the given
        // continuation and runs it at once.
        return ((ShowResetResultToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // getText keeps any styling in the resource, unlike getString; the fragment must be
        // attached for the lookup to work.
        Toast.makeText(this.context19, this.activity.getText(R.string.reset_password_result), 0).show();
        return Unit.INSTANCE;
    }
}
