package app.ui4;

import com.dorravex.android.ui.CalendarViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.h3_2;

/**
 * Each run replaces calendarState with a new CalendarState made from the view model's selected
 * date, the given items and the current log doses.
 */
public final class SetCalendarItems extends tw.i_2 implements Function2 {
    public final CalendarViewModel this$0;
    public final List $items;

    public SetCalendarItems(CalendarViewModel calendarViewModel, List list, rw.f_2 $completion) {
        super(2, $completion);
        this.this$0 = calendarViewModel;
        this.$items = list;
    }

    @Override
    public final rw.f_2 b(Object obj, rw.f_2 completion) {
        // The copy keeps the same view model and items, so every run writes the same list.
        return new SetCalendarItems(this.this$0, this.$items, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetCalendarItems) b(obj, (rw.f_2) obj2)).i(Unit.INSTANCE);
    }

    @Override
    public final Object i(Object obj) {
        jg.a_2.r2(obj);
        // logDoses and the fallback dailyLogs are read from the state when this runs, not when it
        // was built.
        CalendarViewModel calendarViewModel = this.this$0;
        h3_2 calendarState = calendarViewModel.calendarState;
        List items = this.$items;
        // Without new items the current daily logs are kept
        calendarState.setValue(new CalendarState(
                calendarViewModel.selectedDate,
                items == null ? ((CalendarState) calendarState.getValue()).dailyLogs : items,
                ((CalendarState) calendarViewModel.calendarState.getValue()).logDoses,
                2));
        return Unit.INSTANCE;
    }
}
