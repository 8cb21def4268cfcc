package androidx.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The view-model factory type that the app's Hilt base screens return from
 * getDefaultViewModelProviderFactory(): a ViewModelProvider.Factory handing each request on to
 * the factory it wraps (Hilt's factory over the screen's default one). a(modelClass) is create.
 */
public class p1_2 implements ViewModelProvider.Factory {

    private final ViewModelProvider.Factory delegate;

    public p1_2(@NonNull ViewModelProvider.Factory delegate) {
        this.delegate = delegate;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return delegate.create(modelClass);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
        return delegate.create(modelClass, extras);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @NonNull
    public <T> T a(@NonNull Class<T> modelClass) {
        return (T) delegate.create((Class) modelClass);
    }
}
