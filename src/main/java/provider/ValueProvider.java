package provider;

/**
 * Supplies a single value; HiltBaseFragment returns its generated component.
 */
public interface ValueProvider extends dagger.hilt.internal.GeneratedComponentManager<Object> {
    Object provideValue();

    /** Hilt's name for the same component (EntryPoints and the component managers ask for it). */
    @Override
    default Object generatedComponent() {
        return provideValue();
    }
}
