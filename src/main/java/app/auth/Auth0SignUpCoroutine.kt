/*
 * Creates an account on the Username-Password-Authentication database connection, sending first
 * and last names as extra attributes, then returns the ID token as an AUTH0 token description with
 * names and email read back from the argument list.
 */
package app.auth

import app.auth0.Auth0Client
import com.auth0.android.result.Credentials
import com.auth0.android.result.DatabaseUser
import com.dorravex.model.api.login.MultipassTokenDescription
import com.dorravex.model.api.login.SSOTokenProvider

class Auth0SignUpCoroutine(
    private val email: String,
    private val password: String,
    private val firstName: String,
    private val lastName: String,
    private val arguments: List<String>,
) {
    suspend fun signUp(): Result<MultipassTokenDescription> {
        val auth0 = Auth0SsoProvider.auth0Config

        val client = Auth0Client(auth0)

        val attributes = mapOf(
            "first_name" to firstName,
            "last_name" to lastName
        )

        // Signs up on the database connection, then logs in with the same email and password, so
        // the account just created is the one logged in.
        val chainedRequest = client.api.signUp(
            email, password, null, "Username-Password-Authentication", attributes
        ).validateClaims()

        // The cast throws if await yields anything other than Credentials; Auth0SsoProvider turns
        // that into a failed Result.
        val credentials = chainedRequest.await() as Credentials

        val provider = SSOTokenProvider.AUTH0
        val tokenEmail = arguments.getOrNull(0)
        val tokenFirstName = arguments.getOrNull(2)
        val tokenLastName = arguments.getOrNull(3)

        return Result.success(
            MultipassTokenDescription(
                credentials.idToken,
                provider,
                tokenFirstName,
                tokenLastName,
                email = tokenEmail
            )
        )
    }
}
