package app.product2;

/**
 * The app's configuration holder as it is injected (implemented by app.di.InfoConfigRepository2).
 * reset() drops the in-memory copy so that the next read loads the cached file again.
 */
public interface VennConfig extends AppConfig, Resettable {

    void reset();

    /**
     * The list/grid toggle of the product list screens: switches the lists attached to this config
     * (util.attachVennConfig) between one column and two.
     */
    default void switchLayoutIfNeeded() {
        ListLayoutSwitch.switchLayouts(this);
    }
}
