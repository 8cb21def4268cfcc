/*
 * Coroutine step that shows a short toast with the check_login_details string in the stored
 * context. b makes a new step with the same context, discarding the scope argument, and invoke
 * runs it once with Unit.
 */
package forgotpassword;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoginDetailsToastEffect extends tw.i_2 implements Function2 {

    public final Context context6;

    public LoginDetailsToastEffect(Context context, rw.f_2 continuation) {
        super(2, continuation);
        this.context6 = context;
    }

    @Override
    public final rw.f_2 b(Object obj, rw.f_2 continuation) {
        return new LoginDetailsToastEffect(context6, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginDetailsToastEffect) b((CoroutineScope) obj, (rw.f_2) obj2)).i(Unit.INSTANCE);
    }

    @Override
    public final Object i(Object obj) {
        jg.a_2.r2(obj);
        // Duration 0 is Toast.LENGTH_SHORT; the resource ID is resolved to text by Toast.makeText.
        Toast.makeText(context6, com.dorravex.kaiia.R.string.check_login_details, 0).show();
        return Unit.INSTANCE;
    }
}
