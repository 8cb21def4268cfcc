package ov;

/**
 * Hilt's GeneratedComponentManager under its shrunk name, as the app's Hilt bases implement it:
 * c() hands out the generated component, and generatedComponent() (what Hilt's managers and entry
 * points ask for) is the same call.
 */
public interface b extends dagger.hilt.internal.GeneratedComponentManager<Object> {
    Object c();

    @Override
    default Object generatedComponent() {
        return c();
    }
}
