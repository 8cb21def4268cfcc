/*
 * Coroutine body that reads one value from the fragment's tracker. It launches a child coroutine
 * when p_2.b of that value is nonzero and another when p_2.c is nonzero. A third child starts when
 * the fragment's scale animation value is below 1.0.
 */
package app.ui.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.e0_2;
import x2.p_2;

/**
 * Coroutine lambda: animates size changes.
 */
public final class VisibilityAnimationCoroutine extends tw.i_2 implements Function2 {

    public Object scope;
    public final ComponentFragment fragment;

    public VisibilityAnimationCoroutine(ComponentFragment host, rw.f_2 completion) {
        super(2, completion);
        this.fragment = host;
    }

    @Override
    public Object invoke(Object obj, Object cont) {
        return ((VisibilityAnimationCoroutine) b(obj, (rw.f_2) cont)).i(Unit.INSTANCE);
    }

    @Override
    public rw.f_2 b(Object value, rw.f_2 completion) {
        VisibilityAnimationCoroutine coroutine = new VisibilityAnimationCoroutine(this.fragment, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public Object i(Object arg0) {
        jg.a_2.r2(arg0);
        CoroutineScope cs = (CoroutineScope) this.scope;
        // The tracker is read once, so both checks and both children use the same value.
        long timerData = fragment.tracker.b();

        // This is an exact comparison with 0.0f: a component of zero, or -0.0f, skips the launch,
        // while any tiny nonzero value still starts a child.
        if (!(p_2.b(timerData) == 0.0f)) {
            e0_2.r2(cs, null, 0, new ComposeProductCell(fragment, timerData, null), 3);
        }

        if (!(p_2.c(timerData) == 0.0f)) {
            e0_2.r2(cs, null, 0, new LrFragment(fragment, timerData, null), 3);
        }

        // The value is unboxed from Number. A value such as 0.95 starts the third child, while 1.0
        // or above starts none.
        if (((Number) fragment.scaleAnimation.e()).floatValue() < 1.0f) {
            e0_2.r2(cs, null, 0, new ChangeListener(fragment, null), 3);
        }
        return Unit.INSTANCE;
    }
}
