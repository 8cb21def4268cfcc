/*
 * Looks up IP information, passes it to detectCountry, records "uk" as the detected country on
 * failure, and posts true to loading in every outcome, cancellation included.
 */
package app.currency

import currency.ProIpService
import app.prefs.LocalePrefs
import kotlin.coroutines.cancellation.CancellationException
import com.dorravex.presentation.currency.CurrencyViewModel

class LoadPricingJob(private val model: CurrencyViewModel) {
    suspend fun run() {
        try {
            val token = "YOUR_API_KEY"
            // Any exception other than cancellation, including a failed cast, falls back to country "uk".
            val result = (model.ipRepository.ipService as ProIpService).fetchIpInfo(token)
            model.detectCountry(result)
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates and is not treated as a lookup
            // failure.
            throw e
        } catch (e: Exception) {
            (model.localeSharedPreferences as LocalePrefs).setCountryDetected("uk")
        } finally {
            model.loading.postValue(true)
        }
    }
}
