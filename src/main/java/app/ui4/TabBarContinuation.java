/*
 * Continuation object for TabBarViewModel.loadTabBarItems. Resuming it through i records the
 * result, sets the top bit of label, and calls loadTabBarItems again with this object as its
 * continuation.
 */
package app.ui4;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dorravex.android.ui.TabBarViewModel;
import com.dorravex.model.config.TabBarItem;

import java.util.Collection;
import java.util.Iterator;

public final class TabBarContinuation extends tw.c_2 {
    /**
     * These L$ and I$ slots are typed to match the values loadTabBarItems works with. Nothing in
     * this class writes to them.
     */
    public int I$0;
    public Object result;
    public int label;
    public TabBarViewModel L$0;
    public Context L$1;
    public Iterator L$2;
    public TabBarItem L$3;
    public TabBarViewModel L$4;
    public Collection L$5;
    public String L$6;
    public MainTab L$7;
    public String L$8;
    public Drawable L$9;
    public int I$1;
    public final TabBarViewModel this$0;

    public TabBarContinuation(TabBarViewModel tabBarViewModel, rw.f_2 $completion) {
        super($completion);
        this.this$0 = tabBarViewModel;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // The OR sets the top bit and keeps the lower bits. For example, a label of 2 becomes
        // Integer.MIN_VALUE + 2, which is -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadTabBarItems(null, this);
    }
}
