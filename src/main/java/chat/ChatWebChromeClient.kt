package chat

import android.Manifest
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import app.ui2.WebViewFragment

/**
 * The web view screen's chrome client (kind 1, the one kind the app creates): a page's request for
 * the device location is held on the fragment (its origin and callback) while the fragment's
 * launcher asks for the location permissions; the launcher's result answers the callback.
 */
class ChatWebChromeClient(private val fragment: WebViewFragment, private val kind: Int) : WebChromeClient() {
    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        fragment.pendingUrl = origin
        fragment.geolocationCallback = callback
        fragment.launcher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }
}
