/*
 * A coroutine body that replaces the calendar view model's state with a new CalendarState. The new
 * state is built from the selected date, the current date, the given items and the current log
 * doses. invoke uses create to make a fresh instance with the same view model and items, then runs
 * invokeSuspend on it with Unit.
 */
package app.ui4;

import com.dorravex.android.ui.CalendarViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import app.coroutines.ArityContinuation;
import kotlin.coroutines.Continuation;
import results.ResultKt;

public final class SetCalendarItems extends ArityContinuation implements Function2<Object, Object, Object> {
    public final CalendarViewModel this$0;
    public final List $items;

    public SetCalendarItems(CalendarViewModel calendarViewModel, List list, Continuation $completion) {
        super(2, $completion);
        this.this$0 = calendarViewModel;
        this.$items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SetCalendarItems(this.this$0, this.$items, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetCalendarItems) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CalendarViewModel calendarViewModel = this.this$0;
        // The daily logs are read from this MutableState, and the log doses through a second
        // getCalendarState() call. Both reads happen before setValue, so both see the old state.
        MutableState calendarState = calendarViewModel.getCalendarState();
        // An empty list is not null, so it replaces the daily logs with no entries instead of
        // keeping the current ones.
        List items = this.$items;
        // Without new items the current daily logs are kept
        calendarState.setValue(new CalendarState(
                calendarViewModel.getSelectedDate(),
                java.time.LocalDate.now(), // the state's default selected date
                items == null ? ((CalendarState) calendarState.getValue()).getDailyLogs() : items,
                calendarViewModel.getCalendarState().getValue().getLogDoses()));
        return Unit.INSTANCE;
    }
}
