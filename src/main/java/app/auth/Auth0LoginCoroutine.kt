/*
 * Logs a user in with username and password through an Auth0 client built from the shared
 * Auth0SsoProvider configuration, and returns the ID token as an AUTH0 token description with no
 * names.
 */
package app.auth

import app.auth0.Auth0Client
import com.auth0.android.result.Credentials
import com.dorravex.model.api.login.MultipassTokenDescription
import com.dorravex.model.api.login.SSOTokenProvider

class Auth0LoginCoroutine(
    private val username: String,
    private val password: String,
    private val arguments: List<String>,
) {
    suspend fun login(): kotlin.Result<MultipassTokenDescription> {
        val auth0 = Auth0SsoProvider.auth0Config

        val client = Auth0Client(auth0)

        val request = client.login(username, password)
        request.validateClaims()

        val credentials = request.await()
                as Credentials

        val provider = SSOTokenProvider.AUTH0
        // Null for an empty list; Auth0SsoProvider passes its whole input list, whose first entry
        // is the username.
        val email = arguments.getOrNull(0)

        return Result.success(
            MultipassTokenDescription(
                credentials.idToken,
                provider,
                null,
                null,
                email = email
            )
        )
    }
}
