package login

import app.analytics.EventTracker

/**
 * The Facebook login integration among the app's plugins: its Facebook app id. The Facebook login
 * button is shown only when a plugin of this kind with an app id is registered.
 */
interface FacebookLoginPlugin : EventTracker {
    val appId: String
}
