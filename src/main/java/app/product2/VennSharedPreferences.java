package app.product2;

/** The app's own values kept on the device (see AppSharedPreferences), as most screens are given them. */
public interface VennSharedPreferences extends AppPreferences, config.AppSharedPreferences {
}
