package app.auth0

import auth.Auth0Config
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.request.AuthenticationRequest

/**
 * Auth0's authentication API for the tenant in [auth0], through the served Auth0 Android client.
 */
class Auth0Client(val auth0: Auth0Config) {

    val api = AuthenticationAPIClient(Auth0(auth0.clientId, auth0.domain))

    /** A password-grant login request for the user; nothing is sent until it is awaited. */
    fun login(usernameOrEmail: String, password: String): AuthenticationRequest =
        api.login(usernameOrEmail, password)
}
