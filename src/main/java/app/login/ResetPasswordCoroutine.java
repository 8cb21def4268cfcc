/*
 * Coroutine body that shows a message dialog on the login fragment with the reset_password and
 * reset_password_result strings, then completes with Unit without suspending.
 */
package app.login;

import app.coroutines.ArityContinuation;
import com.dorravex.kaiia.R;
import kotlin.coroutines.Continuation;
import injection.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import results.ResultKt;

public final class ResetPasswordCoroutine extends ArityContinuation implements Function2<Object, Object, Object> {
    public final LoginFragment activity;

    public ResetPasswordCoroutine(LoginFragment loginFragment, Continuation continuation) {
        super(2, continuation);
        this.activity = loginFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetPasswordCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke creates a new instance for the given continuation and runs its body at once
        // with Unit.
        return ((ResetPasswordCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // ResultKt.throwOnFailure runs before the dialog, so anything it throws keeps the dialog
        // from showing.
        ResultKt.throwOnFailure(obj);
        ViewUtils.showMessageDialog(this.activity, R.string.reset_password, R.string.reset_password_result);
        return Unit.INSTANCE;
    }
}
