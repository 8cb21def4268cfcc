/*
 * Builds the list of markets a user can pick from the config, and an initial selection from stored
 * preferences, and keeps both in one state flow. The init block turns each configured market into
 * one entry per currency. It then fills the selection by resolving country, currency and language,
 * each through its own chain of fallbacks. onMarketSelected and onLanguageSelected each copy the
 * current state, so they build on whatever init or an earlier call left there.
 */
package com.dorravex.android.ui.markets

import androidx.lifecycle.ViewModel
import app.product2.LocaleProvider
import app.product2.LocaleSharedPreferences
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.markets.DisplayMarketConfig
import app.markets.MarketsConfigState
import prefs.VennSharedPreferencesImpl
import pricing.CurrencyHandler
import util.AppUtils

class MarketsConfigViewModel(
    val vennSharedPreferences: VennSharedPreferences,
    val localeSharedPreferences: LocaleSharedPreferences,
    private val localeProvider: LocaleProvider,
    val vennConfig: VennConfig,
    val currencyHandler: CurrencyHandler,
) : ViewModel() {

    /**
     * This placeholder is replaced before the constructor returns, because the init block below
     * runs after this initializer.
     */
    private val _marketsState: MutableStateFlow<MarketsConfigState> = MutableStateFlow(
        MarketsConfigState(
            possibleMarketsConfigList = listOf(),
            userSelectedValue = DisplayMarketConfig(
                storeKey = "",
                countryCode = "",
                currencyCode = "",
                languageCodes = listOf(),
                defaultLanguageCode = "",
            ),
        ),
    )
    val marketsState: MutableStateFlow<MarketsConfigState> = _marketsState

    val mutableEvents: MutableSharedFlow<Any> = AppUtils.createSharedFlowDefaults<Any>(1, 0, null, 6)
    val events: MutableSharedFlow<Any> = mutableEvents

    /**
     * The first usable source wins. That is a non-empty selected country, uppercased; then the
     * first international pricing option's country, used as it is; then the detected country,
     * uppercased. For example, a selected "" and no pricing options with a detected "gb" give
     * "GB".
     */
    fun resolveCountryCode(): String {
        return localeSharedPreferences.countrySelected?.takeIf { it.isNotEmpty() }?.uppercase(Locale.getDefault())
            ?: vennConfig.infoConfig.internationalPricingOptions.firstOrNull()?.countryCode
            ?: localeSharedPreferences.countryDetected.uppercase(Locale.getDefault())
    }

    /**
     * Same order as the country: the selection, then the first pricing option, then the stored
     * detected value, then the config's own currency. Only the two stored values are uppercased.
     */
    fun resolveCurrencyCode(): String {
        return vennSharedPreferences.currencyCodeSelected?.takeIf { it.isNotEmpty() }?.uppercase(Locale.getDefault())
            ?: vennConfig.infoConfig.internationalPricingOptions.firstOrNull()?.currencyCode
            // Falls back to the detected currency stored in the shared preferences.
            ?: (vennSharedPreferences as VennSharedPreferencesImpl).sharedPreferences
                .getString("currencyCodeDetected", null)?.uppercase(Locale.getDefault())
            ?: vennConfig.infoConfig.currencyCode
    }

    /**
     * A stored language is returned as it is, even when empty; the locale's language is used only
     * when none is stored.
     */
    fun resolveLanguageCode(): String {
        return localeSharedPreferences.languageSelected
            ?: localeProvider.locale.language
    }

    /** The picked language becomes the selection's language. */
    fun onLanguageSelected(code: String) {
        // The list is replaced by the single code, so the market's other languages are dropped
        // from the selection.
        _marketsState.value = _marketsState.value.let { it.copy(userSelectedValue = it.userSelectedValue.copy(languageCodes = listOf(code))) }
    }

    /**
     * The market of the picked country and currency becomes the selection, with its default
     * language first (its first language when it names no default).
     */
    fun onMarketSelected(countryCode: String, currencyCode: String) {
        val state = _marketsState.value
        // A pair that matches no listed market leaves the state unchanged.
        val market = state.possibleMarketsConfigList.firstOrNull { it.countryCode == countryCode && it.currencyCode == currencyCode } ?: return
        val language = market.defaultLanguageCode.ifEmpty { market.languageCodes.firstOrNull().orEmpty() }
        // For example, languages [en, fr] with default "fr" give [fr, en]. With no default and no
        // languages, the list becomes [""].
        _marketsState.value = state.copy(userSelectedValue = market.copy(languageCodes = listOf(language) + (market.languageCodes - language)))
    }

    init {
        // Markets with a null or empty currency list are dropped. A market "gb" with currencies
        // [GBP, EUR] becomes two entries, both with country "GB". Null fields become "" or an
        // empty list.
        val marketsConfig = vennConfig.infoConfig.marketsConfig?.filter { (it.currencyCodes?.size ?: 0) >= 1 }?.flatMap { options ->
            options.currencyCodes?.map { currencyCode ->
                DisplayMarketConfig(
                    storeKey = options.storeKey ?: "",
                    countryCode = options.countryCode?.uppercase(Locale.getDefault()) ?: "",
                    currencyCode = currencyCode,
                    languageCodes = options.languageCodes?.map { it } ?: listOf(),
                    defaultLanguageCode = options.defaultLanguageCode ?: "",
                )
            } ?: listOf()
        } ?: listOf()

        // The initial selection leaves defaultLanguageCode empty and need not match any entry of
        // the list.
        this._marketsState.value = MarketsConfigState(
            possibleMarketsConfigList = marketsConfig,
            userSelectedValue = DisplayMarketConfig(
                storeKey = vennConfig.infoConfig.storeKey,
                countryCode = resolveCountryCode(),
                currencyCode = resolveCurrencyCode(),
                languageCodes = listOf(resolveLanguageCode()),
                defaultLanguageCode = "",
            ),
        )
    }
}
