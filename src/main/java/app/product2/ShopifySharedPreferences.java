package app.product2;

import android.content.SharedPreferences;
import com.dorravex.model.api.login.EmailLoginData;

/**
 * The signed-in customer's store account, kept encrypted on the device: the customer's id and
 * e-mail, the store access token and the e-mail login tokens. Implemented by app.prefs.CustomerPrefs.
 */
public interface ShopifySharedPreferences {

    SharedPreferences getPreferences();

    String getUsername();

    String getCustomerId();

    boolean hasAccessToken();

    EmailLoginData getEmailUserLoginData();

    void saveEmailUserLoginData(EmailLoginData emailUserLoginData);

    default SharedPreferences getPrefs() {
        return getPreferences();
    }

    /** Signed in while a store access token or an e-mail login token is kept. */
    default boolean isLoggedIn() {
        return hasAccessToken();
    }

    default String customerId() {
        return getCustomerId();
    }

    /** The customer's e-mail, which is the username they signed in with. */
    default String customerEmail() {
        return getUsername();
    }

    default String getCustomerEmail() {
        return customerEmail();
    }

    /** The e-mail login's tokens (the orders list sends its access token). */
    default EmailLoginData loginData() {
        return getEmailUserLoginData();
    }

    default String getCheckoutId() {
        return getPreferences().getString("checkoutId", null);
    }
}
