/*
 * Continuation for CalendarLogReminderWorker.doWork: on resume it stores the result, flags label,
 * and calls doWork again with itself.
 */
package app.outfit;

import app.coroutines.InterceptedContinuation;
import com.dorravex.android.ui.product.CalendarLogReminderWorker;
import continuations.Continuation;

public final class CalendarReminderContinuation extends InterceptedContinuation {
    public CalendarLogReminderWorker L$0;
    public int label;
    public Object result;
    public final CalendarLogReminderWorker this$0;

    public CalendarReminderContinuation(CalendarLogReminderWorker calendarLogReminderWorker, Continuation continuation) {
        super(continuation);
        this.this$0 = calendarLogReminderWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower 31 bits, so a label
        // of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doWork(this);
    }
}
