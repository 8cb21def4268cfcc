/*
 * Detects the user's country once from an IP lookup and stores the matching currency and country
 * in the shared preferences. init decides whether a lookup is needed and runs it on the io
 * dispatcher. The response goes through handleCountryResponse, which either matches a configured
 * pricing option through selectCurrencyForCountry or saves the config's single currency. loading
 * is posted true when this work finishes, whether it succeeded or failed.
 */
package com.dorravex.presentation.currency

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.product2.DispatcherProvider
import app.product2.LocaleSharedPreferences
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.util.collections.ListUtils
import currency.CurrencyConverter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import currency.ProIpResponse
import retrofit2.Response
import pricing.CurrencyHandler
import java.util.Locale

class CurrencyViewModel constructor(
    private val handler: CurrencyConverter,
    dispatcher: DispatcherProvider,
    val vennSharedPreferences: VennSharedPreferences,
    val localeSharedPreferences: LocaleSharedPreferences,
    val currencyHandler: CurrencyHandler,
    private val vennConfig: VennConfig
) : ViewModel() {

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    init {
        // The lookup runs only when no country is stored yet and detection is enabled; otherwise
        // loading is posted true straight away.
        if (localeSharedPreferences.countryDetected.isNullOrBlank() && vennConfig.infoConfig.enableCountryDetection) {
            viewModelScope.launch(dispatcher.io) {
                try {
                    handleCountryResponse(handler.getCountryFromIP(null))
                } catch (e: Exception) {
                    // Rethrowing keeps coroutine cancellation, such as the scope being cleared,
                    // from being treated as a failed lookup that writes "uk".
                    if (e is CancellationException) throw e
                    localeSharedPreferences.setCountryDetected("uk")
                    mutableLoading.postValue(true)
                }
            }
        } else {
            mutableLoading.postValue(true)
        }
    }

    val currencyState = currencyHandler.currencyState

    // Applies the detected country; falls back to "uk" on failure and always ends loading
    private fun handleCountryResponse(response: Response<ProIpResponse>) {
        try {
            if (response.isSuccessful) {
                val result = response.body()

                // Matching by country is used when a default pricing option exists or the option
                // list is non-empty; otherwise only the config's currencyCode is saved.
                if (vennConfig.infoConfig.defaultInternationalPricingOptions != null ||
                    vennConfig.infoConfig.internationalPricingOptions.isNotEmpty() ||
                    (vennConfig.infoConfig.countryMappings.isNotEmpty() &&
                        vennConfig.infoConfig.internationalPricingOptions.isNotEmpty())
                ) {
                    selectCurrencyForCountry(result?.countryCode)
                } else {
                    // Save basic pro ip info
                    if (vennSharedPreferences.currencyCodeSelected == null) {
                        result?.countryCode?.let {
                            localeSharedPreferences.setCountryDetected(it)
                        }
                        vennSharedPreferences.saveCurrencyCodeDetected(
                            vennConfig.infoConfig.currencyCode
                        )
                        vennSharedPreferences.saveCurrencyCodeSelected(
                            vennConfig.infoConfig.currencyCode
                        )
                    }
                }
                // This runs after either branch. For a non-successful response nothing is saved,
                // but the finally block still posts true.
                vennSharedPreferences.saveIpAddress(result?.query)

                result?.latitude?.let {
                    vennSharedPreferences.saveLatitude(it)
                }

                result?.longitude?.let {
                    vennSharedPreferences.saveLongitude(it)
                }
            }
        } catch (e: Exception) {
            localeSharedPreferences.setCountryDetected("uk")
        } finally {
            mutableLoading.postValue(true)
        }
    }

    fun selectCurrencyForCountry(countryCode: String?) {
        // A null code, for example when the body or its countryCode is missing, falls through to
        // the default option.
        if (countryCode != null) {
            // save clone store detected
            localeSharedPreferences.cloneStoreDetected = countryCode

            val option = ListUtils.withDefault(
                vennConfig.infoConfig.defaultInternationalPricingOptions,
                vennConfig.infoConfig.internationalPricingOptions
            )
                .find {
                    // Both sides are uppercased with Locale.UK, so "gb" matches "GB"; an option
                    // with a null countryCode never matches.
                    it?.countryCode?.uppercase(Locale.UK) == countryCode.uppercase(Locale.UK)
                }

            // Auto update currency code selected and detected
            if (option != null) {
                vennSharedPreferences.saveCurrencyCodeDetected(option.currencyCode)
                localeSharedPreferences.setCountryDetected(countryCode.uppercase(Locale.UK))
                // If the matched option has no currencyCode, this throws after the detected
                // currency and country are already saved. Called from handleCountryResponse, the
                // catch then overwrites the detected country with "uk".
                vennSharedPreferences.saveCurrencyCodeSelected(option.currencyCode!!)

                localeSharedPreferences.setCountrySelected(option.countryCode)
            } else {
                applyDefaultCurrency()
            }
        } else {
            applyDefaultCurrency()
        }
        // Runs on every path, including when nothing was saved, so the currency state is rebuilt
        // from whatever the preferences now hold.
        currencyHandler.initCurrencyState()
    }

    private fun applyDefaultCurrency() {
        // Without a default option nothing is written, and the stored values stay as they were.
        vennConfig.infoConfig.defaultInternationalPricingOptions?.let {
            vennSharedPreferences.saveCurrencyCodeDetected(it.currencyCode)
            localeSharedPreferences.setCountryDetected(it.countryCode!!)
            vennSharedPreferences.saveCurrencyCodeSelected(it.currencyCode)

            localeSharedPreferences.setCountrySelected(it.countryCode)
        }
    }
}
