package ov;

/**
 * The generated component holder of an injected class (Hilt's GeneratedComponentManager under its
 * shrunk name): c() gives the component, which Hilt's own managers ask for as generatedComponent().
 */
public interface b extends dagger.hilt.internal.GeneratedComponentManager<Object> {
    Object c();

    @Override
    default Object generatedComponent() {
        return c();
    }
}
