/*
 * Holds the user's country, language and store-key choices in a plain private preferences file,
 * and exposes that file through getPreferences.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.product2.LocaleSharedPreferences
import injection.ViewUtils

class LocalePrefs(context: Context) : LocaleSharedPreferences
{
	private val prefs: SharedPreferences = context.getSharedPreferences(LOCALE_SHARED_PREFERENCES, Context.MODE_PRIVATE)

	// Missing values differ by getter: the selected country reads as an empty string, the detected
	// country is never null, and the language reads as null.
	override fun getCountrySelected(): String? = prefs.getString(COUNTRY_SELECTED, "")
	override fun setCountrySelected(countryCode: String?) = ViewUtils.putString(prefs, COUNTRY_SELECTED, countryCode)
	override fun getCountryDetected(): String = prefs.getString(COUNTRY_DETECTED, "").orEmpty()
	override fun setCountryDetected(countryCode: String) = ViewUtils.putString(prefs, COUNTRY_DETECTED, countryCode)
	override fun getLanguageSelected(): String? = prefs.getString(LANGUAGE_SELECTED, null)
	override fun getPreferences(): SharedPreferences = prefs

	override fun setStoreKeyOverride(storeKey: String?)
	{
		// commit writes synchronously on the calling thread, unlike apply, and its success result
		// is dropped.
		prefs.edit().putString(STORE_KEY_OVERRIDE, storeKey).commit()
	}

	companion object
	{
		private const val LOCALE_SHARED_PREFERENCES = "LOCALE_SHARED_PREFERENCES"
		private const val COUNTRY_SELECTED = "countrySelected"
		private const val COUNTRY_DETECTED = "countryDetected"
		private const val LANGUAGE_SELECTED = "languageSelected"

		private const val STORE_KEY_OVERRIDE = "storeKeyOverride"
	}
}
