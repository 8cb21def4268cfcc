package app.product2;

import android.content.SharedPreferences;

/**
 * The locale choices kept on the device: the country and language the customer picked, the
 * country detected from the IP lookup, and the store key override of a clone-store switch.
 * Implemented by app.prefs.LocalePrefs.
 */
public interface LocaleSharedPreferences {

    String getCountrySelected();

    void setCountrySelected(String countryCode);

    String getCountryDetected();

    void setCountryDetected(String countryCode);

    String getLanguageSelected();

    void setStoreKeyOverride(String storeKey);

    SharedPreferences getPreferences();

    default SharedPreferences getSharedPreferences() {
        return getPreferences();
    }

    default SharedPreferences getPrefs() {
        return getPreferences();
    }

    default String getSavedLanguage() {
        return getLanguageSelected();
    }

    default String getSelectedLanguage() {
        return getLanguageSelected();
    }

    /** The selected country, or the detected one while none is selected. */
    default String getCurrentCountry() {
        String selected = getCountrySelected();
        return selected == null || selected.isEmpty() ? getCountryDetected() : selected;
    }

    /** The country of the clone store that the IP lookup matched. */
    default String getCloneStoreDetected() {
        return getPreferences().getString("cloneStoreDetected", null);
    }

    default void setCloneStoreDetected(String countryCode) {
        getPreferences().edit().putString("cloneStoreDetected", countryCode).apply();
    }
}
