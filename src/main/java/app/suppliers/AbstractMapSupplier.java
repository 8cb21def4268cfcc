package app.suppliers;

/**
 * Base of the suppliers that hand out one value given at construction.
 */
public abstract class AbstractMapSupplier {

    protected final Object value;

    protected AbstractMapSupplier(Object value) {
        this.value = value;
    }
}
