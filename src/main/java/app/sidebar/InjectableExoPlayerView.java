/*
 * Base view that injects a cache data source factory into its player subclass as soon as it is
 * constructed. The factory comes from the component reached through a lazily created view
 * component manager.
 */
package app.sidebar;

import android.content.Context;
import android.util.AttributeSet;

import app.di.ActivityComponent2;

import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import com.dorravex.android.ui.common.widget.CustomExoPlayer;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import com.google.android.exoplayer2.ui.PlayerView;

import provider.ValueProvider;

public abstract class InjectableExoPlayerView extends PlayerView implements ValueProvider {
    public ViewComponentManager componentManager;
    public boolean injected;

    public InjectableExoPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The flag makes injection run once; the cast means only CustomExoPlayer instances can
        // extend this base.
        if (!this.injected) {
            this.injected = true;
            Object component = provideValue();
            CustomExoPlayer customExoPlayer = (CustomExoPlayer) this;
            customExoPlayer.cacheDataSourceFactory = (CacheDataSource.Factory) ((ActivityComponent2) component).appComponent.fiftyNinthProvider.get();
        }

    }

    @Override
    public final Object provideValue() {
        // Created on first request, which happens inside the constructor; later calls reuse it.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }

        return this.componentManager.generatedComponent();
    }

}
