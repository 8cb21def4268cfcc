package app.login

import android.webkit.JavascriptInterface
import com.dorravex.model.api.login.EmailLoginResponse
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * JavaScript-to-Android bridge.
 * Decodes the page content passed to processHTML() as an EmailLoginResponse and hands its
 * data to the view model; on a decoding failure the view model receives null.
 */
class LoginJsBridge(private val handler: EmailLoginFragment) {
    @JavascriptInterface
    fun processHTML(html: String?) {
        // A null page is ignored, so the view model gets no call at all, not even null.
        if (html != null) {
            try {
                // The decoder is built on every call and ignores unknown keys in the page content.
                val decoder = Json(Json.Default, JsonConfigLambda)
                val result = decoder.decodeFromString<EmailLoginResponse>(html)
                EmailLoginFragment.REQUEST_CODE
                handler.viewModel.onResponse(result.data)
            } catch (e: Exception) {
                Timber.e(e)
                EmailLoginFragment.REQUEST_CODE
                handler.viewModel.onResponse(null)
            }
        }
    }
}
