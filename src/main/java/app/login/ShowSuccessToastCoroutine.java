/*
 * Coroutine body that shows a short toast of the success string in the ComposeView's context, then
 * completes with Unit. The string is looked up through the EmailLoginFragment.
 */
package app.login;

import android.widget.Toast;
import androidx.compose.ui.platform.ComposeView;
import app.coroutines.ArityContinuation;
import com.dorravex.kaiia.R;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import results.ResultKt;

public final class ShowSuccessToastCoroutine extends ArityContinuation implements Function2<Object, Object, Object> {
    public final ComposeView view;
    public final EmailLoginFragment fragment;

    public ShowSuccessToastCoroutine(ComposeView composeView, EmailLoginFragment emailLoginFragment, Continuation continuation) {
        super(2, continuation);
        this.view = composeView;
        this.fragment = emailLoginFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowSuccessToastCoroutine(this.view, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke makes a new instance holding the same view and fragment and runs its body at
        // once with Unit.
        return ((ShowSuccessToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The fragment must be attached when this runs, since getString resolves through its
        // context; duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.view.getContext(), this.fragment.getString(R.string.success), 0).show();
        return Unit.INSTANCE;
    }
}
