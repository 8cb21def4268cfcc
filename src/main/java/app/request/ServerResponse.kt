/*
 * Holds a raw response. hasJsonContentType matches the header name in any case and checks each of
 * its values for an "application/json" prefix, ignoring case, so "Application/JSON; charset=utf-8"
 * matches.
 */
package app.request

import java.io.InputStream
import java.util.Locale

data class ServerResponse(
    val statusCode: Int,
    val body: InputStream,
    val headers: Map<String, List<String>>
) {

    fun hasJsonContentType(): Boolean {
        return headers
            .mapKeys { it.key.lowercase(Locale.getDefault()) }
            .get("content-type")
            ?.any { it.startsWith("application/json", true) } ?: false
    }

}
