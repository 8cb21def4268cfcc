/*
 * OkHttp interceptor that stamps every outgoing request with store, app, locale, currency and
 * customer headers and appends storekey as a query parameter. The values are read from the
 * preference objects on each call, so a change takes effect on the next request. For paths without
 * a checkout segment it asks for gzip, and a gzipped response is unzipped here into a plain body
 * with the encoding headers removed.
 */
package app.result2

import android.content.Context
import app.di.StoreConstants
import app.prefs.CustomerPrefs
import app.prefs.LocalePrefs
import app.prefs.PreferenceStore
import app.product2.VennSharedPreferences
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.GzipSource
import okio.buffer
import java.util.Locale

public class HeadersInterceptor(
    private val localeSharedPreferences: LocalePrefs,
    private val shopifySharedPreferences: CustomerPrefs,
    private val vennSharedPreferences: VennSharedPreferences,
    private val constants: StoreConstants,
    context: Context
) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // When no language has been chosen, the device's default language code is used.
        val languageSelected =
            localeSharedPreferences.languageSelected ?: Locale.getDefault().language
        val request = chain.request().newBuilder()

        val customer = (vennSharedPreferences as PreferenceStore)?.customer
        // Tags are joined with ", "; with no customer or no tags this is empty and the header is
        // skipped below.
        val tags = customer?.tags?.joinToString() ?: ""

        // Language "zh" is sent as "zh-Hans", while any other code such as "fr" is sent unchanged.
        val headersBuilder =
            chain.request().headers.newBuilder().add("storekey", constants.storeKey)
                .add("version-number", "1.1.19099")
                .add("version-code", "19099")
                .add("mobile-client", "android")
                .add("language-code", if (languageSelected == "zh") "zh-Hans" else languageSelected)
                .add("app-version", "1.1.19099")
                .add("app-build-number", "19099")
                .add(
                    "currencyCode",
                    vennSharedPreferences?.currencyCodeSelected?.let { currencyCodeSelected ->
                        currencyCodeSelected
                    } ?: ""
                )

        // This is an exact path-segment match: /api/checkout/start skips gzip, but /api/checkouts
        // does not.
        if (!chain.request().url.pathSegments.contains("checkout")) {
            headersBuilder.add("Accept-Encoding", "gzip")
        }

        localeSharedPreferences.countrySelected?.let { countrySelected ->
            headersBuilder.add("X-International-Pricing", countrySelected.uppercase())
        }

        // OkHttp's add rejects non-ASCII values with an exception, while addUnsafeNonAscii accepts
        // them, for example accented characters.
        shopifySharedPreferences.customerId?.let { customerId ->
            headersBuilder.addUnsafeNonAscii("customerId", customerId)
        }

        vennSharedPreferences.preferences.getString("referralCode", null)
            ?.let { referralCode -> headersBuilder.add("X-GoAffPro-Value", referralCode) }

        shopifySharedPreferences.prefs.getString("customerShopifyAccessToken", null)
            ?.let { accessToken ->
                headersBuilder.add("X-Shopify-Customer-Access-Token", accessToken)
            }
        shopifySharedPreferences.username?.let { username ->
            headersBuilder.add("customerEmail", username)
        }
        tags.ifBlank { null }?.let { nonBlankTags ->
            headersBuilder.addUnsafeNonAscii("customerTags", nonBlankTags)
        }

        // When an override is stored, set replaces any existing values, so exactly one preview
        // header and one cache-control header go out.
        constants.localeSharedPreferences.prefs.getString("scheduleVersionOverride", null)
            ?.let { scheduleVersionOverride ->
                headersBuilder.add("schedulable-version", scheduleVersionOverride)
                headersBuilder.set("X-Venn-Apps-Preview", "true")
                headersBuilder.set("Cache-control", "no-cache")
            }

        request
            .headers(headersBuilder.build())
            .url(
                chain.request().url.newBuilder().addQueryParameter(
                    "storekey",
                    constants.storeKey
                ).build()
            )
        val response = chain.proceed(request.build())

        // Only decompress if the server has sent us gzipped content
        val gzipped = response.header("Content-Encoding") == "gzip"
        // Checks the actual response header, because the server may ignore the gzip request or the
        // request may not have asked.
        if (gzipped && response.body != null) {
            val gzipSource = GzipSource(response.body!!.source())
            val buffer = gzipSource.buffer()
            // The whole decompressed body is read into memory as UTF-8 text.
            val bodyString = buffer.readUtf8()
            val body: ResponseBody =
                (bodyString).toResponseBody(response.body!!.contentType())
            // The body is now plain and its length differs, so these headers would misdescribe it
            // to later readers.
            val headers = response.headers.newBuilder().removeAll("Content-Encoding")
                .removeAll("Content-Length").build()
            return response.newBuilder().headers(headers).body(body).message(response.message).build()
        }
        return response
    }
}
