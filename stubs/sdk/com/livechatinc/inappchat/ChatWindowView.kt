// Stand-in for the LiveChat chat-window SDK's view (the SDK is not served by any registry; the
// tree holds some of its listener classes in chat/). Only the members those classes and the app
// call: the chat web view (a), the loading view (d), the events listener (f), the window
// configuration (i), whether the chat URL was loaded (n), the error hook (a(...)) and the custom
// parameter encoding (b(...)). It connects to no chat service.
package com.livechatinc.inappchat

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import java.net.URLEncoder

class ChatWindowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField
    val a: WebView = WebView(context).also { it.visibility = View.GONE; addView(it) }

    @JvmField
    val d: View = ProgressBar(context).also { addView(it) }

    @JvmField
    var f: ChatWindowEventsListener? = null

    @JvmField
    var i: ChatWindowConfiguration = ChatWindowConfiguration(emptyMap())

    @JvmField
    var n: Boolean = false

    /** The last error the window showed: its type and the HTTP code (-1 when none), or null. */
    var lastError: Pair<Int, Int>? = null
        private set

    companion object {
        @JvmField
        var s: Int = 0

        /** Shows an error of the given type (2 a failed load, 3 a failed chat URL request) instead of the chat. */
        @JvmStatic
        fun a(view: ChatWindowView, loaded: Boolean, errorType: Int, errorCode: Int) {
            view.n = loaded
            view.lastError = errorType to errorCode
            view.a.visibility = View.GONE
            view.d.visibility = View.GONE
        }

        /** The custom parameters (the entries not named KEY_...) as one URL-encoded name=value&... string. */
        @JvmStatic
        fun b(params: Map<String, String>): String =
            URLEncoder.encode(
                params.filterKeys { !it.startsWith("KEY_") }.entries.joinToString("&") {
                    URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
                },
                "UTF-8"
            )
    }
}
