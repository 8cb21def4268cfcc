/*
 * Coroutine step that shows the text of a StringResource as a short toast in a stored context. b
 * copies the context and the resource into a new step, and invoke runs it.
 */
package forgotpassword;

import android.content.Context;
import android.widget.Toast;

import events.StringResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StringToastEffect extends tw.i_2 implements Function2 {

    public final StringResource messageHolder;
    public final Context context4;

    public StringToastEffect(Context context, StringResource stringResource, rw.f_2 continuation) {
        super(2, continuation);
        this.context4 = context;
        this.messageHolder = stringResource;
    }

    @Override
    public final rw.f_2 b(Object obj, rw.f_2 continuation) {
        return new StringToastEffect(context4, messageHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StringToastEffect) b((CoroutineScope) obj, (rw.f_2) obj2)).i(Unit.INSTANCE);
    }

    @Override
    public final Object i(Object obj) {
        jg.a_2.r2(obj);
        // The text field is read when i runs rather than when the step is built; duration 0 is
        // Toast.LENGTH_SHORT.
        String str = messageHolder.text;
        Toast.makeText(context4, str, 0).show();
        return Unit.INSTANCE;
    }
}
