package app.lifecycle2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

/**
 * Once added as an observer, close runs on ON_DESTROY without a manual call.
 */
public interface LifecycleCloseable extends Closeable, LifecycleObserver {
    // Closed automatically when the observed lifecycle is destroyed
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
