/*
 * Has the same body as ResetPasswordResultToast: it shows reset_password_result as a short toast,
 * with the text looked up through the stored ForgotPasswordFragment and shown in the stored
 * context. b rebuilds the step with both values and invoke executes it.
 */
package forgotpassword;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResetPasswordToastEffect extends tw.i_2 implements Function2 {

    public final Context context2;
    public final ForgotPasswordFragment viewModel;

    public ResetPasswordToastEffect(Context context, ForgotPasswordFragment forgotPasswordFragment, rw.f_2 continuation) {
        super(2, continuation);
        this.context2 = context;
        this.viewModel = forgotPasswordFragment;
    }

    @Override
    public final rw.f_2 b(Object obj, rw.f_2 continuation) {
        return new ResetPasswordToastEffect(context2, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetPasswordToastEffect) b((CoroutineScope) obj, (rw.f_2) obj2)).i(Unit.INSTANCE);
    }

    @Override
    public final Object i(Object obj) {
        jg.a_2.r2(obj);
        // getText needs the fragment attached at run time, otherwise Fragment.getText throws
        // IllegalStateException.
        CharSequence text = viewModel.getText(com.dorravex.kaiia.R.string.reset_password_result);
        // Duration 0 is Toast.LENGTH_SHORT; the toast uses context2 rather than the fragment's own
        // context.
        Toast.makeText(context2, text, 0).show();
        return Unit.INSTANCE;
    }
}
