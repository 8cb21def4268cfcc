package app.sidebar;

import android.content.Context;
import android.util.AttributeSet;

import app.di.ActivityComponent2;

import cache.CacheDataSourceFactory;

import com.dorravex.android.ui.common.widget.CustomExoPlayer;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import playerview.BasePlayerView;

import provider.ValueProvider;

public abstract class InjectableExoPlayerView extends BasePlayerView implements ValueProvider {
    public ViewComponentManager componentManager;
    public boolean injected;

    public InjectableExoPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The flag limits injection to one pass.
        if (!this.injected) {
            this.injected = true;
            OnQuantityUpdatedListener component = (OnQuantityUpdatedListener) provideValue();
            // The cast requires this view to be a CustomExoPlayer; any other subclass throws
            // ClassCastException here.
            CustomExoPlayer customExoPlayer = (CustomExoPlayer) this;
            customExoPlayer.cacheDataSourceFactory = (CacheDataSourceFactory) ((ActivityComponent2) component).appComponent.fiftyNinthProvider.get();
        }

    }

    @Override
    public final Object provideValue() {
        // The manager is created on first call and reused after that. There is no locking here,
        // unlike the fragment.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this);
        }

        return this.componentManager.generatedComponent();
    }

}
