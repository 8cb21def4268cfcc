/*
 * Injects cacheDataSourceFactory into a CachedExoPlayerView from the singleton component while the
 * view is being constructed. The view's component is obtained lazily through c().
 */
package app.ui4;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import app.di.ViewComponentImpl;

public abstract class HiltSurfaceViewBase extends SurfaceView implements ov.b {
    public dagger.hilt.android.internal.managers.n_2 componentManager;
    public boolean injected;

    public HiltSurfaceViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!injected) {
            injected = true;
            // This object must be a CachedExoPlayerView and the component a ViewComponentImpl;
            // otherwise the casts throw ClassCastException.
            SurfaceEntryPoint entryPoint = (SurfaceEntryPoint) c();
            ((CachedExoPlayerView) this).cacheDataSourceFactory =
                    (hf.f_2) ((ViewComponentImpl) entryPoint).singletonComponent.cacheDataSourceFactoryProvider.get();
        }
    }

    @Override
    public final Object c() {
        // The manager is created on the first call to c() and reused on every later call.
        if (componentManager == null) {
            componentManager = new dagger.hilt.android.internal.managers.n_2(this);
        }
        return componentManager.c();
    }
}
