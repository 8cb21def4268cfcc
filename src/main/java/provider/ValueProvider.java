package provider;

/**
 * Supplies a single value; HiltBaseFragment returns its generated component.
 */
public interface ValueProvider {
    Object provideValue();
}
