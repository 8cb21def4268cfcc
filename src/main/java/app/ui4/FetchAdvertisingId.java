/*
 * A coroutine body that reads the device's advertising ID through AdvertisingIdClient from Google
 * Play services. It stores that ID under the "mobileAdId" key of the splash activity's shared
 * preferences. invoke uses b to create a new instance bound to the supplied completion, then runs
 * i on it with Unit.
 */
package app.ui4;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.dorravex.android.ui.SplashActivity;

import app.prefs.PreferenceStore;
import app.product2.VennSharedPreferences;
import injection.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class FetchAdvertisingId extends tw.i_2 implements Function2 {
    public final SplashActivity this$0;

    public FetchAdvertisingId(SplashActivity splashActivity, rw.f_2 $completion) {
        super(2, $completion);
        this.this$0 = splashActivity;
    }

    @Override
    public final rw.f_2 b(Object obj, rw.f_2 completion) {
        return new FetchAdvertisingId(this.this$0, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchAdvertisingId) b(obj, (rw.f_2) obj2)).i(Unit.INSTANCE);
    }

    @Override
    public final Object i(Object obj) {
        SplashActivity splashActivity = this.this$0;
        jg.a_2.r2(obj);
        // getAdvertisingIdInfo blocks and refuses to run on the main thread, so this body must run
        // off the main thread. Any exception from the lookup or the write is only logged, and the
        // coroutine still returns Unit.
        try {
            VennSharedPreferences vennSharedPreferences = splashActivity.getVennSharedPreferences();
            String id = AdvertisingIdClient.getAdvertisingIdInfo(splashActivity.getApplicationContext()).getId();
            // The cast requires getVennSharedPreferences to return a PreferenceStore; any other
            // type throws ClassCastException, which the catch below logs.
            ViewUtils.putString(((PreferenceStore) vennSharedPreferences).preferences, "mobileAdId", id);
        } catch (Exception e) {
            Timber.e(e);
        }
        return Unit.INSTANCE;
    }
}
