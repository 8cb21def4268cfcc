/*
 * Coroutine step that shows a short toast whose text is the value stored under "message" in a
 * MessageStore. The lookup happens when i runs, not when the step is built. b copies both the
 * context and the store into a fresh instance for invoke to run.
 */
package forgotpassword;

import android.content.Context;
import android.widget.Toast;

import messaging.MessageStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MessageToastEffect extends tw.i_2 implements Function2 {

    public final MessageStore messageSource;
    public final Context context3;

    public MessageToastEffect(Context context, MessageStore messageStore, rw.f_2 continuation) {
        super(2, continuation);
        this.context3 = context;
        this.messageSource = messageStore;
    }

    @Override
    public final rw.f_2 b(Object obj, rw.f_2 continuation) {
        return new MessageToastEffect(context3, messageSource, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MessageToastEffect) b((CoroutineScope) obj, (rw.f_2) obj2)).i(Unit.INSTANCE);
    }

    @Override
    public final Object i(Object obj) {
        jg.a_2.r2(obj);
        // The value is cast to String, so a non-string entry fails with ClassCastException;
        // duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context3, (String) messageSource.get("message"), 0).show();
        return Unit.INSTANCE;
    }
}
