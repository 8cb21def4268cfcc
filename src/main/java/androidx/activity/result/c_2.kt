package androidx.activity.result

/**
 * The activity-result launcher under its shrunk name: WebViewFragment keeps the location
 * permission request it registers in onAttach, and the web page's geolocation prompt
 * (chat.ChatWebChromeClient) launches it.
 */
typealias c_2<I> = ActivityResultLauncher<I>
