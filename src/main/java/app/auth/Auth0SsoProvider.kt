/*
 * Exposes Auth0 login and sign-up as a MetricsService: loadItems turns a list into a login and
 * reloadItems into a sign-up, each run on the IO dispatcher. Both read auth0Config, which must be
 * assigned before either call.
 */
package app.auth

import app.analytics.MetricsService
import app.exception.Auth0Config
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Auth0SsoProvider : MetricsService {

    lateinit var auth0Config: Auth0Config
    var domain: String = ""
    var clientId: String = ""

    override suspend fun loadItems(list: List<String>): Result<Any?> {
        return try {
            // Expects [username, password, ...]; the whole list is also passed on, where index 0
            // becomes the token email.
            val username = list[0]
            val password = list[1]
            val loginCoroutine = Auth0LoginCoroutine(
                username = username,
                password = password,
                arguments = list
            )
            val result = withContext(Dispatchers.IO) {
                loginCoroutine.login()
            }
            result
        } catch (t: Exception) {
            // Any exception, including a list that is too short or an unset auth0Config, comes
            // back as Result.failure instead of being thrown.
            Result.failure(t)
        }
    }

    override suspend fun reloadItems(list: List<String>): Result<Any?> {
        return try {
            val email = list[0]
            val password = list[1]
            val firstName = list[2]
            val lastName = list[3]
            val signUpCoroutine = Auth0SignUpCoroutine(
                email = email,
                password = password,
                firstName = firstName,
                lastName = lastName,
                arguments = list
            )
            val result = withContext(Dispatchers.IO) {
                signUpCoroutine.signUp()
            }
            result
        } catch (t: Exception) {
            Result.failure(t)
        }
    }

    override fun priority(): Int = 3
    /**
     * Enabled only once both domain and clientId are non-empty.
     */
    override fun isEnabled(): Boolean = domain.length > 0 && clientId.length > 0
}
