package io.intercom.android.sdk.identity

/**
 * Stand-in for the Intercom SDK's user registration (see ../Intercom.kt): the identifiers the app
 * registers a user with.
 */
class Registration private constructor() {
    var email: String? = null
        private set
    var userId: String? = null
        private set

    fun withEmail(email: String): Registration = apply { this.email = email }

    fun withUserId(userId: String): Registration = apply { this.userId = userId }

    companion object {
        @JvmStatic
        fun create(): Registration = Registration()
    }
}
