/*
 * A coroutine body that, when run, counts the splash activity's startupLatch down once and returns
 * Unit. invoke calls b to make a fresh instance bound to the given completion, then runs i on that
 * instance with Unit. The captured activity is therefore the only state that carries over from one
 * run to the next.
 */
package app.ui4;

import com.dorravex.android.ui.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountDownSplash extends tw.i_2 implements Function2 {
    public final SplashActivity this$0;

    public CountDownSplash(SplashActivity splashActivity, rw.f_2 $completion) {
        super(2, $completion);
        this.this$0 = splashActivity;
    }

    @Override
    public final rw.f_2 b(Object obj, rw.f_2 completion) {
        return new CountDownSplash(this.this$0, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CountDownSplash) b(obj, (rw.f_2) obj2)).i(Unit.INSTANCE);
    }

    @Override
    public final Object i(Object obj) {
        jg.a_2.r2(obj);
        this.this$0.startupLatch.countDown();
        return Unit.INSTANCE;
    }
}
