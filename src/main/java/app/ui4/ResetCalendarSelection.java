package app.ui4;

import com.dorravex.android.ui.CalendarViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetCalendarSelection extends tw.i_2 implements Function2 {
    public final CalendarViewModel this$0;

    public ResetCalendarSelection(CalendarViewModel calendarViewModel, rw.f_2 $completion) {
        super(2, $completion);
        this.this$0 = calendarViewModel;
    }

    @Override
    public final rw.f_2 b(Object obj, rw.f_2 completion) {
        return new ResetCalendarSelection(this.this$0, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetCalendarSelection) b(obj, (rw.f_2) obj2)).i(Unit.INSTANCE);
    }

    @Override
    public final Object i(Object obj) {
        jg.a_2.r2(obj);
        // Always passes null; b copies only the view model, so every run makes this same call.
        this.this$0.updateReminders(null);
        return Unit.INSTANCE;
    }
}
