/*
 * Coroutine body that moves the fragment toward a target scale. It clamps the target, calculates
 * an offset for it and the bounds at that scale, and clamps two values taken from the offset into
 * those bounds. It then launches one child coroutine per value and one for the scale, all sharing
 * the same animation spec. invoke builds a fresh copy through b and runs it.
 */
package app.ui.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.e0_2;
import o1.c_2;
import o1.d_2;

/**
 * Coroutine lambda: animates offset changes.
 */
public final class ScaleAnimationCoroutine extends tw.i_2 implements Function2 {

    public Object scope;
    public final float targetScale;
    public final ComponentFragment fragment;
    public final long duration;
    public final d0.n_2 spec;

    public ScaleAnimationCoroutine(float scale, long dur, d0.n_2 animSpec, rw.f_2 completion, ComponentFragment host) {
        super(2, completion);
        this.targetScale = scale;
        this.fragment = host;
        this.duration = dur;
        this.spec = animSpec;
    }

    @Override
    public Object invoke(Object obj, Object cont) {
        return ((ScaleAnimationCoroutine) b(obj, (rw.f_2) cont)).i(Unit.INSTANCE);
    }

    @Override
    public rw.f_2 b(Object value, rw.f_2 completion) {
        ScaleAnimationCoroutine coroutine = new ScaleAnimationCoroutine(this.targetScale, this.duration, this.spec, completion, this.fragment);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public Object i(Object arg0) {
        jg.a_2.r2(arg0);
        CoroutineScope cs = (CoroutineScope) this.scope;

        // The lower limit here is 1.0 rather than 0.9: a target of 0.5 becomes 1.0, and a target
        // above maxScale becomes maxScale.
        float progress = RangesKt.coerceIn(targetScale, 1.0f, fragment.maxScale);
        long durationMs = ComponentFragment.calculateOffset(fragment, progress, duration, c_2.c);
        d_2 cornerSize = ComponentFragment.calculateBounds(fragment, progress);

        // The first value is kept within a..c and the second within b..d of the bounds, so each
        // child receives a value inside the range for this scale.
        float topLeft = RangesKt.coerceIn(c_2.e(durationMs), cornerSize.a, cornerSize.c);
        e0_2.r2(cs, null, 0, new BusinessRegistrationFragment(fragment, topLeft, spec, cornerSize, null), 3);

        float topRight = RangesKt.coerceIn(c_2.f(durationMs), cornerSize.b, cornerSize.d);
        e0_2.r2(cs, null, 0, new SentinelProvider(fragment, topRight, spec, cornerSize, null), 3);

        // Returns what the last launch returns, instead of Unit.
        return e0_2.r2(cs, null, 0, new OnQuantityUpdatedListener(fragment, progress, spec, null), 3);
    }
}
