/*
 * Coroutine body that rescales the fragment. It multiplies the current scale by a factor and
 * clamps the result, then derives an offset value and bounds from it. It applies the bounds on
 * both axes, launches child coroutines for the offset and the new scale, and finally updates the
 * tracker. invoke builds a fresh copy through b and runs it at once, so each call gets its own
 * scope.
 */
package app.ui.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.e0_2;
import o1.d_2;

/**
 * Coroutine lambda: animates property changes.
 */
public final class ProgressAnimationCoroutine extends tw.i_2 implements Function2 {

    /**
     * Receiver scope that b sets before i runs; i casts it to CoroutineScope so it can launch
     * children.
     */
    public Object scope;
    public final ComponentFragment fragment;
    public final float targetScale;
    public final long startTime;
    public final long endTime;
    public final long duration;

    public ProgressAnimationCoroutine(float scale, long time, long end, long dur, rw.f_2 completion, ComponentFragment host) {
        super(2, completion);
        this.fragment = host;
        this.targetScale = scale;
        this.startTime = time;
        this.endTime = end;
        this.duration = dur;
    }

    @Override
    public Object invoke(Object obj, Object cont) {
        // Creates a new instance through b, then runs its body immediately with Unit as the resume
        // value.
        return ((ProgressAnimationCoroutine) b(obj, (rw.f_2) cont)).i(Unit.INSTANCE);
    }

    @Override
    public rw.f_2 b(Object value, rw.f_2 completion) {
        ProgressAnimationCoroutine coroutine = new ProgressAnimationCoroutine(this.targetScale, this.startTime, this.endTime, this.duration, completion, this.fragment);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public Object i(Object arg0) {
        jg.a_2.r2(arg0);
        CoroutineScope cs = (CoroutineScope) this.scope;

        // Clamps the product into the range 0.9 to maxScale. For example, scale 2 times factor 0.5
        // gives 1.0 and is kept, while 0.4 times 2 gives 0.8 and is raised to 0.9.
        float progress = RangesKt.coerceIn(fragment.getScale() * targetScale, 0.9f, fragment.maxScale);

        // The same fraction value is passed to both offset child coroutines below.
        long fraction = ComponentFragment.calculateOffset(fragment, progress, startTime, endTime);

        d_2 cornerSize = ComponentFragment.calculateBounds(fragment, progress);

        Float f = (cornerSize.a);
        Float f2 = (cornerSize.c);
        // The a and c values of the bounds go to offsetX before its child launches; b and d go to
        // offsetY the same way.
        fragment.offsetX.h(f, f2);
        e0_2.r2(cs, null, 0, new Interceptor2(fragment, fraction, null), 3);

        Float f3 = (cornerSize.b);
        Float f4 = (cornerSize.d);
        fragment.offsetY.h(f3, f4);
        e0_2.r2(cs, null, 0, new CardSizeDp(fragment, fraction, null), 3);

        e0_2.r2(cs, null, 0, new CardSizeFraction(fragment, progress, null), 3);

        // This is an exact float comparison: only a factor of precisely 1.0 passes duration and
        // startTime to the tracker, and every other factor takes the c branch.
        if (targetScale == 1.0f) {
            fragment.tracker.a(duration, startTime);
        } else {
            fragment.tracker.c();
        }
        return Unit.INSTANCE;
    }
}
