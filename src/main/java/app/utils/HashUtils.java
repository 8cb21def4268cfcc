package app.utils;

import app.di.AppComponent;
import app.functional.Provider2;

/** AppComponent's provider for a scoped binding: index's value from its switch, built once and kept. */
public final class HashUtils {

    private HashUtils() {
    }

    public static <T> Provider2<T> createProvider(AppComponent component, int index) {
        return pv.DoubleCheckProviders.provider(new AppComponent.SwitchingProvider<T>(component, index));
    }
}
