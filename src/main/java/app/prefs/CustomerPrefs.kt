/*
 * Keeps the signed-in customer's identifiers and login data in encrypted shared preferences, with
 * the master key taken from or created in the Android Keystore. Key names are encrypted
 * deterministically (AES256-SIV), so the same name always finds its entry, while values use
 * AES256-GCM. Email login data round-trips as a JSON string through defaultJson.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme
import androidx.security.crypto.MasterKeys
import app.product2.ShopifySharedPreferences
import com.dorravex.model.api.login.EmailLoginData
import com.dorravex.model.shared.defaultJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class CustomerPrefs(context: Context) : ShopifySharedPreferences
{
	private val prefs: SharedPreferences = EncryptedSharedPreferences.create(
		SHOPIFY_ENCRYPTED_SHARED_PREFERENCES,
		MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
		context,
		PrefKeyEncryptionScheme.AES256_SIV,
		PrefValueEncryptionScheme.AES256_GCM
	)

	override fun getPreferences(): SharedPreferences = prefs
	override fun getUsername(): String? = prefs.getString(USERNAME, null)
	override fun getCustomerId(): String? = prefs.getString(CUSTOMER_ID, null)
	// True if either the stored Shopify token or the saved login data's access token is non-empty;
	// the login data is decoded only when the first check fails.
	override fun hasAccessToken() =
		!prefs.getString(CUSTOMER_SHOPIFY_ACCESS_TOKEN, null).isNullOrEmpty() ||
			!getEmailUserLoginData()?.accessToken.isNullOrEmpty()

	// A malformed stored string makes decodeFromString throw, and nothing here catches it.
	override fun getEmailUserLoginData(): EmailLoginData? =
		prefs.getString(EMAIL_USER_LOGIN_DATA, null)?.let { defaultJson.decodeFromString<EmailLoginData>(it) }

	// apply queues the write asynchronously, so an immediate read in the same process still sees
	// the new value but the disk write may lag.
	override fun saveEmailUserLoginData(emailUserLoginData: EmailLoginData?) =
		prefs.edit().putString(EMAIL_USER_LOGIN_DATA, emailUserLoginData?.let { defaultJson.encodeToString(it) }).apply()

	companion object
	{
		private const val SHOPIFY_ENCRYPTED_SHARED_PREFERENCES = "shopify_encrypted_data"
		private const val USERNAME = "username"
		private const val CUSTOMER_ID = "customerId"
		private const val EMAIL_USER_LOGIN_DATA = "emailUserLoginData"

		private const val CUSTOMER_SHOPIFY_ACCESS_TOKEN = "customerShopifyAccessToken"
	}
}
