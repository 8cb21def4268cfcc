package app.push2

import io.sentry.Sentry
import io.sentry.protocol.User

/**
 * The crash reports' user: SavedNameSync gives it the signed-in customer's email and name, so the
 * reports Sentry sends afterwards carry them.
 */
object CrashReporter {

    @JvmStatic
    fun setUserDetails(email: String?, firstName: String, lastName: String) {
        val user = User()
        user.email = email
        user.name = "$firstName $lastName".trim()
        Sentry.setUser(user)
    }
}
