/*
 * A coroutine body that calls updateReminders(null) on the captured calendar view model and
 * returns Unit. invoke uses create to build a fresh instance on the supplied continuation, then
 * runs invokeSuspend on it with Unit. The view model is therefore the only state shared between
 * runs.
 */
package app.ui4;

import com.dorravex.android.ui.CalendarViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coroutines.ArityContinuation;
import kotlin.coroutines.Continuation;
import results.ResultKt;

public final class ResetCalendarSelection extends ArityContinuation implements Function2<Object, Object, Object> {
    public final CalendarViewModel this$0;

    public ResetCalendarSelection(CalendarViewModel calendarViewModel, Continuation $completion) {
        super(2, $completion);
        this.this$0 = calendarViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ResetCalendarSelection(this.this$0, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetCalendarSelection) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.this$0.updateReminders(null);
        return Unit.INSTANCE;
    }
}
