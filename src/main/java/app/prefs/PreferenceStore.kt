/*
 * Keeps the app's session, basket, wishlist, consent, loyalty and push settings in one
 * SharedPreferences instance. Plain values are stored directly under string keys. Structured
 * values are stored as JSON text through getDefaultJson and decoded on read, with an empty list,
 * null or a fixed default when the key is absent. resetSessionData runs clearLoginState and then
 * overwrites the session keys with empty or null values. Customer and bookmark saves use commit,
 * while most other JSON saves use apply.
 */
package app.prefs

import android.content.SharedPreferences

import app.product2.VennSharedPreferences

import com.dorravex.model.api.BasketItem
import com.dorravex.model.api.Bookmark
import com.dorravex.model.api.BusinessRegistration
import com.dorravex.model.api.LegacyBasketItem
import com.dorravex.model.api.RestockNotificationRecord
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import com.dorravex.model.config.Customer
import com.dorravex.model.config.DailyLog
import com.dorravex.model.config.LocalPushSettings
import com.dorravex.model.config.PushSettingType
import com.dorravex.model.shared.GdprConsent
import com.dorravex.model.shared.getDefaultJson
import com.dorravex.model.theme.base.LinkConfig

import injection.getList
import injection.putBoolean
import injection.putList
import injection.putString

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Implements VennSharedPreferences over the injected SharedPreferences and caches nothing itself,
 * so each getter reads the current stored value and each save overwrites its key.
 */
class PreferenceStore(private val preferences: SharedPreferences) : VennSharedPreferences {

    override fun getSharedPreferences(): SharedPreferences = preferences

    // Clears the login state first, then every stored list and the session-related values.
    override suspend fun resetSessionData() {
        clearLoginState()
        // Lists are reset by writing empty lists rather than removing keys, so the getters then
        // decode "[]" and return empty lists.
        val emptyList = emptyList<String>()
        preferences.putList("recentlyViewed", emptyList)
        saveNewBasket(emptyList<BasketItem>())
        saveLegacyBasket(emptyList<LegacyBasketItem>())
        preferences.putList("shippingDestinations", emptyList)
        saveRestockNotifications(emptyList<RestockNotificationRecord>())
        saveImprovedBookmarks(emptyList<Bookmark>())
        preferences.putList("bookmarks", emptyList)
        saveCurrencyCodeSelected(null)
        preferences.putString("currencyCodeDetected", null)
        saveLocalPushSettings(emptyList<LocalPushSettings>())
        preferences.putBoolean("isEarlyAccessSuccess", false)
        preferences.putString("ipAddress", null)
    }

    override suspend fun clearLoginState() {
        // Every stored list is wiped here, including the loyalty summary: saveLoyaltySummary
        // removes the stored summary when given null.
        saveCustomer(null)
        // Passing null to the JSON-based savers stores the JSON literal null instead of removing
        // the key; getBusinessRegistration and getCustomer decode it back to null.
        saveBusinessRegistration(null)
        preferences.putBoolean("otpLoginSuccess", false)
        preferences.putBoolean("isUseOtpLogin", false)
        // Unlike the customer and registration, the summary key is removed outright here.
        saveLoyaltySummary(null)
        preferences.putBoolean("isEarlyAccessSuccess", false)
        saveDailyLogs(emptyList())
    }

    override fun getCurrencyCodeSelected() = preferences.getString("currencyCodeSelected", null)

    override fun saveCurrencyCodeSelected(currencyCodeSelected: String?) = preferences.putString("currencyCodeSelected", currencyCodeSelected)

    /**
     * A missing email yields an empty string, never null.
     */
    override fun getEmail() = preferences.getString("email", "") ?: ""

    override fun getMobileAdId() = preferences.getString("mobileAdId", null)

    /**
     * Returns null when the key is absent or holds JSON null; text that isn't valid Customer JSON
     * makes decoding throw.
     */
    override fun getCustomer() = preferences.getString("customer", null)?.let {
        getDefaultJson().decodeFromString<Customer?>(it)
    }

    /**
     * commit writes synchronously and returns whether the write succeeded, unlike the apply-based
     * savers below, which return Unit.
     */
    override fun saveCustomer(customer: Customer?) = preferences
        .edit()
        .putString("customer", getDefaultJson().encodeToString(customer))
        .commit()

    /**
     * Defaults to true, so notifications count as enabled until a value is saved.
     */
    override fun getNotificationsEnabled() = preferences.getBoolean("notifications", true)

    override fun setNotificationsEnabled(enabled: Boolean) = preferences.putBoolean("notifications", enabled)

    fun markNotificationsManaged() = preferences.putBoolean("notificationsManaged", true)

    override fun getRecentlyViewed() = preferences.getList("recentlyViewed")

    /**
     * Both an absent key and stored JSON null give an empty list.
     */
    fun getImprovedBookmarks(): List<Bookmark> = preferences
        .getString("improvedBookmarks", null)
        ?.let { getDefaultJson().decodeFromString<List<Bookmark>?>(it) } ?: listOf()

    /** The wishlist kept on the device, read and written as one list. */
    var bookmarks: List<Bookmark>
        get() = getImprovedBookmarks()
        set(value) {
            // The Boolean that saveImprovedBookmarks gets from commit is discarded here.
            saveImprovedBookmarks(value)
        }

    fun saveImprovedBookmarks(bookmark: List<Bookmark>) = preferences
        .edit()
        .putString("improvedBookmarks", getDefaultJson().encodeToString(bookmark))
        .commit()

    fun getBasket(): List<LegacyBasketItem> = preferences
        .getString("basket", null)
        ?.let { getDefaultJson().decodeFromString<List<LegacyBasketItem>?>(it) } ?: listOf()

    /**
     * apply updates the in-memory preferences at once and writes to disk later, so no success
     * result comes back.
     */
    fun saveLegacyBasket(basket: List<LegacyBasketItem>) = preferences
        .edit()
        .putString("basket", getDefaultJson().encodeToString(basket))
        .apply()

    fun getNewBasket(): List<BasketItem> = preferences
        .getString("newBasket", null)
        ?.let { getDefaultJson().decodeFromString<List<BasketItem>?>(it) } ?: listOf()

    fun saveNewBasket(basket: List<BasketItem>) = preferences
        .edit()
        .putString("newBasket", getDefaultJson().encodeToString(basket))
        .apply()

    override fun getBusinessRegistration() = preferences.getString("businessRegistration", null)?.let {
        getDefaultJson().decodeFromString<BusinessRegistration?>(it)
    }

    override fun saveBusinessRegistration(registration: BusinessRegistration?) =
        preferences
            .edit()
            .putString("businessRegistration", getDefaultJson().encodeToString(registration))
            .apply()

    /**
     * Decodes into a non-null GdprConsent. When nothing is stored, a GdprConsent with all four
     * flags false is returned.
     */
    override fun getGdprConsent() =
        preferences.getString("gdprConsent", null)
            ?.let { getDefaultJson().decodeFromString<GdprConsent>(it) } ?: GdprConsent(
            false,
            false,
            false,
            false
        )

    /**
     * The value is encoded as GdprConsent?, but the parameter is non-null, so the stored text is
     * always an object that the getter can decode.
     */
    fun saveGdprConsent(gdprConsent: GdprConsent) =
        preferences
            .edit()
            .putString("gdprConsent", getDefaultJson().encodeToString<GdprConsent?>(gdprConsent))
            .apply()

    override fun getLoyaltySummary() = preferences.getString("loyaltySummary", null)
        ?.let { getDefaultJson().decodeFromString<LoyaltySummaryResponse?>(it) }

    // A null summary removes the stored value.
    override fun saveLoyaltySummary(loyaltySummary: LoyaltySummaryResponse?) {
        // A non-null summary is encoded as JSON. A null one takes the remove branch, so
        // getLoyaltySummary then finds no key and returns null.
        if (loyaltySummary != null) {
            preferences
                .edit()
                .putString(
                    "loyaltySummary",
                    getDefaultJson().encodeToString(loyaltySummary)
                )
                .apply()
        } else {
            preferences.edit().remove("loyaltySummary").apply()
        }
    }

    override fun getDailyLogs(): List<DailyLog> {
        val dailyLogsJson = preferences.getString("dailyLogs", null)
        // Two cases give an empty list: an absent key, and stored text "null" that decodes to
        // null.
        return if (dailyLogsJson == null) emptyList() else getDefaultJson().decodeFromString<List<DailyLog>?>(dailyLogsJson) ?: emptyList()
    }

    override fun saveDailyLogs(logs: List<DailyLog>) {
        preferences.putString("dailyLogs", getDefaultJson().encodeToString(logs))
    }

    /**
     * An absent key or stored JSON null yields an empty list, which isPushEnabled treats as
     * "enabled".
     */
    override fun getLocalPushSettings(): List<LocalPushSettings> = preferences
        .getString("localPushSettingsList", null)
        ?.let { getDefaultJson().decodeFromString<List<LocalPushSettings>?>(it) }
        ?: emptyList()

    override fun saveLocalPushSettings(settings: List<LocalPushSettings>) = preferences
        .edit()
        .putString("localPushSettingsList", getDefaultJson().encodeToString(settings))
        .apply()

    /** Whether pushes are wanted: the saved AllPush setting, true while none is saved. */
    fun isPushEnabled(): Boolean =
        getLocalPushSettings().firstOrNull { it.type == PushSettingType.AllPush }?.isEnable ?: true

    /**
     * Like the basket getters, an absent key or JSON null yields an empty list.
     */
    fun getRestockNotifications() = preferences
        .getString("restockNotifications", null)
        ?.let { getDefaultJson().decodeFromString<List<RestockNotificationRecord>?>(it) } ?: listOf()

    fun saveRestockNotifications(notifications: List<RestockNotificationRecord>) = preferences
        .edit()
        .putString("restockNotifications", getDefaultJson().encodeToString(notifications))
        .apply()

    /**
     * Returns null both when nothing is stored and when saveSelectedHomeScreen was given null,
     * which stores JSON null.
     */
    override fun getSelectedHomeScreen(): LinkConfig? =
        preferences
            .getString("selectedHomeScreen", null)
            ?.let { getDefaultJson().decodeFromString<LinkConfig?>(it) }

    fun saveSelectedHomeScreen(linkConfig: LinkConfig?) =
        preferences.edit().putString("selectedHomeScreen", getDefaultJson().encodeToString(linkConfig)).apply()

    /**
     * A null time is stored as -1L instead of removing the key. For example,
     * saveAbandonedBasketNotificationTime(null) leaves the key holding -1.
     */
    override fun saveAbandonedBasketNotificationTime(time: Long?) = preferences
        .edit()
        .putLong("finalAbandonedBasketNotificationScheduledAt", time ?: -1L)
        .apply()
}
