package app.product2;

/** The app's own values kept on the device (see AppSharedPreferences), as the login screens name them. */
public interface AppPreferences extends AppSharedPreferences {
}
