/*
 * A coroutine body that gets an ImageLoader for the splash activity and runs a request for the
 * captured image URL. An ImageRequestListener is attached to that request. invoke uses b to make a
 * fresh instance carrying the same activity and URL, then runs i on it with Unit.
 */
package app.ui4;

import coil.request.ImageRequest;
import com.dorravex.android.ui.SplashActivity;

import app.di.ImageRequestListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadSplashImage extends tw.i_2 implements Function2 {
    public final SplashActivity this$0;
    public final String $imageUrl;

    public LoadSplashImage(SplashActivity splashActivity, String str, rw.f_2 $completion) {
        super(2, $completion);
        this.this$0 = splashActivity;
        this.$imageUrl = str;
    }

    @Override
    public final rw.f_2 b(Object obj, rw.f_2 completion) {
        return new LoadSplashImage(this.this$0, this.$imageUrl, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadSplashImage) b(obj, (rw.f_2) obj2)).i(Unit.INSTANCE);
    }

    @Override
    public final Object i(Object obj) {
        jg.a_2.r2(obj);
        // A new builder object is created on every run of this body.
        coil.ImageLoader imageLoader = new k8.g_2(this.this$0).a();
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(this.this$0);
        // $imageUrl is passed to the request without any check, so a null URL reaches the request
        // as well.
        requestBuilder.data(this.$imageUrl);
        // Set before build() makes the request, so the request carries this listener.
        requestBuilder.listener(new ImageRequestListener(1));
        // Loads the image synchronously
        kotlinx.coroutines.e0_2.W2(new k8.i_2(imageLoader, requestBuilder.build(), null));
        return Unit.INSTANCE;
    }
}
