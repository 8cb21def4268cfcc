package app.product2;

import android.content.SharedPreferences;
import com.dorravex.model.api.BusinessRegistration;
import com.dorravex.model.config.Customer;
import com.dorravex.model.config.DailyLog;
import com.dorravex.model.config.LocalPushSettings;
import com.dorravex.model.shared.GdprConsent;
import com.dorravex.model.theme.base.LinkConfig;
import java.util.List;

/**
 * The app's own values kept on the device: the customer, currency choice, consent, push settings,
 * the recently viewed products and the start link, under each name the screens use for them
 * (VennSharedPreferences, AppPreferences, config.AppSharedPreferences). Implemented by
 * app.prefs.PreferenceStore; the defaults below read and write the same SharedPreferences under
 * the keys that class clears.
 */
public interface AppSharedPreferences {

    SharedPreferences getSharedPreferences();

    Customer getCustomer();

    boolean saveCustomer(Customer customer);

    String getCurrencyCodeSelected();

    void saveCurrencyCodeSelected(String currencyCodeSelected);

    String getEmail();

    String getMobileAdId();

    boolean getNotificationsEnabled();

    void setNotificationsEnabled(boolean enabled);

    List<String> getRecentlyViewed();

    BusinessRegistration getBusinessRegistration();

    void saveBusinessRegistration(BusinessRegistration registration);

    GdprConsent getGdprConsent();

    com.dorravex.model.api.loyalty.LoyaltySummaryResponse getLoyaltySummary();

    void saveLoyaltySummary(com.dorravex.model.api.loyalty.LoyaltySummaryResponse loyaltySummary);

    List<DailyLog> getDailyLogs();

    void saveDailyLogs(List<DailyLog> logs);

    List<LocalPushSettings> getLocalPushSettings();

    void saveLocalPushSettings(List<LocalPushSettings> settings);

    void saveAbandonedBasketNotificationTime(Long time);

    LinkConfig getSelectedHomeScreen();

    default SharedPreferences getPreferences() {
        return getSharedPreferences();
    }

    default SharedPreferences getPrefs() {
        return getSharedPreferences();
    }

    default String getCurrencyCodeDetected() {
        return getSharedPreferences().getString("currencyCodeDetected", null);
    }

    default void saveCurrencyCodeDetected(String currencyCode) {
        getSharedPreferences().edit().putString("currencyCodeDetected", currencyCode).apply();
    }

    /** The currency the customer picked, else the one detected from the IP lookup. */
    default String getCurrencyCode() {
        String selected = getCurrencyCodeSelected();
        return selected != null ? selected : getCurrencyCodeDetected();
    }

    default void saveIpAddress(String ipAddress) {
        getSharedPreferences().edit().putString("ipAddress", ipAddress).apply();
    }

    /** Coordinates are kept as the raw bits of the double, as the store-stock lookup reads them. */
    default void saveLatitude(double latitude) {
        getSharedPreferences().edit().putLong("latitude", Double.doubleToRawLongBits(latitude)).apply();
    }

    default void saveLongitude(double longitude) {
        getSharedPreferences().edit().putLong("longitude", Double.doubleToRawLongBits(longitude)).apply();
    }

    default String getReferralCode() {
        return getSharedPreferences().getString("referralCode", null);
    }

    default void setReferralCode(String referralCode) {
        getSharedPreferences().edit().putString("referralCode", referralCode).apply();
    }

    default String getPhoneNumber() {
        return getSharedPreferences().getString("phoneNumber", null);
    }

    default void setPhoneNumber(String phoneNumber) {
        getSharedPreferences().edit().putString("phoneNumber", phoneNumber).apply();
    }

    default String getPendingDeepLink() {
        return getSharedPreferences().getString("pendingDeepLink", null);
    }

    /** The key the orders backend files a customer's orders under: their e-mail. */
    default String storeId() {
        return getEmail();
    }

    /** The link the start screen saved, opened at launch. */
    default LinkConfig startLink() {
        return getSelectedHomeScreen();
    }

    /** The signed-in customer, or null when no one is signed in. */
    default Customer currentSession() {
        return getCustomer();
    }
}
