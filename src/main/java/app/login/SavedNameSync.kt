/*
 * Copies the stored user's identity to outside helpers. It registers the saved email with the
 * Intercom helper, then passes the email and the saved first and last names to the crash reporter.
 */
package app.login

import app.network.NotificationIntents as AppHelpers
import app.product2.VennSharedPreferences
import app.push2.CrashReporter

class SavedNameSync(
    private val vennSharedPreferences: VennSharedPreferences
) {
    fun syncSavedName() {
        AppHelpers.registerIntercomUser(vennSharedPreferences.email)
        val email = vennSharedPreferences.email
        // A missing name falls back to an empty string, so the reporter never receives a null
        // name.
        val firstName = vennSharedPreferences.preferences.getString("firstName", "") ?: ""
        val lastName = vennSharedPreferences.preferences.getString("lastName", "") ?: ""
        CrashReporter.setUserDetails(email, firstName, lastName)
    }
}
