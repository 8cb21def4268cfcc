package config;

/** The app's own values kept on the device (see app.product2.AppSharedPreferences), as the reminder workers name them. */
public interface AppSharedPreferences extends app.product2.AppSharedPreferences {
}
