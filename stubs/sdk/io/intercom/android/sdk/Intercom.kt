package io.intercom.android.sdk

import android.app.Application
import io.intercom.android.sdk.identity.Registration

/**
 * Stand-in for the Intercom support-chat SDK's entry class (its package is not on the build: it
 * pulls an old Compose). It keeps the app's workspace keys and the user the app registered, and
 * talks to no Intercom service.
 */
class Intercom private constructor(
    val application: Application,
    val apiKey: String,
    val appId: String,
) {
    /** The registered user: an identified one, or null for an unidentified one. */
    var registration: Registration? = null
        private set

    /** True once a user (identified or not) is registered. */
    var isUserRegistered: Boolean = false
        private set

    fun registerIdentifiedUser(registration: Registration) {
        this.registration = registration
        isUserRegistered = true
    }

    fun registerUnidentifiedUser() {
        registration = null
        isUserRegistered = true
    }

    /** True once the app asked for the messenger; the stand-in opens no Intercom screen. */
    var isMessengerShown: Boolean = false
        private set

    /** The support launcher's call: asks for the messenger (recorded, nothing is shown). */
    fun displayMessenger() {
        isMessengerShown = true
    }

    companion object {
        private var client: Intercom? = null

        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {
            client = Intercom(application, apiKey, appId)
        }

        /** The initialised client; as in the SDK, calling it before initialize fails. */
        @JvmStatic
        fun client(): Intercom = checkNotNull(client) { "Intercom is not initialised" }
    }
}
