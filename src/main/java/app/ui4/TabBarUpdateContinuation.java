/*
 * Resuming this object through i stores the result, sets the top bit of label, and re-enters
 * TabBarViewModel.loadIconDrawable with null arguments and itself as the continuation.
 */
package app.ui4;

import com.dorravex.android.ui.TabBarViewModel;

public final class TabBarUpdateContinuation extends tw.c_2 {
    public Object result;
    public int label;
    public final TabBarViewModel this$0;

    public TabBarUpdateContinuation(TabBarViewModel tabBarViewModel, rw.f_2 $completion) {
        super($completion);
        this.this$0 = tabBarViewModel;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadIconDrawable(null, null, this);
    }
}
