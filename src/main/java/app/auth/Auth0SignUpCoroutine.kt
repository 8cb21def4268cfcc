package app.auth

import app.auth0.Auth0Client
import app.forms.FormBuilder
import app.request.ChainedRequest
import com.auth0.android.result.Credentials
import com.auth0.android.result.DatabaseUser
import com.dorravex.model.api.login.MultipassTokenDescription
import com.dorravex.model.api.login.SSOTokenProvider
import okhttp3.HttpUrl.Companion.toHttpUrl

class Auth0SignUpCoroutine(
    private val email: String,
    private val password: String,
    private val firstName: String,
    private val lastName: String,
    private val arguments: List<String>,
) {
    /**
     * Only ever returns success. Thrown failures become Result.failure in Auth0SsoProvider.
     */
    suspend fun signUp(): Result<MultipassTokenDescription> {
        val auth0 = Auth0SsoProvider.auth0

        val client = Auth0Client(auth0)

        // Names travel in user_metadata rather than as form parameters.
        val attributes = mapOf(
            "first_name" to firstName,
            "last_name" to lastName
        )

        // Builds <domain>/dbconnections/signup. toHttpUrl throws IllegalArgumentException unless
        // the domain is a valid http or https URL.
        val url = client.auth0.domain.toString().toHttpUrl().newBuilder()
            .addPathSegment("dbconnections")
            .addPathSegment("signup")
            .build()

        val builder = FormBuilder.newBuilder()
        builder.set("username", null)
        builder.set("email", email)
        builder.set("password", password)
        builder.set("connection", "Username-Password-Authentication")
        builder.set("client_id", client.auth0.clientId)
        val request = builder.parameters.toMap()

        val adapter = com.auth0.android.request.internal.g_2(
            DatabaseUser::class.java,
            client.gson
        )

        val signUpRequest = client.factory.a(url.toString(), adapter)

        signUpRequest.b(request)

        val mutableMap = signUpRequest.e.c

        mutableMap["user_metadata"] = attributes

        // Login reuses the sign-up email and password, so the account just created is the one
        // logged in.
        val loginRequest = client.login(email, password)

        // Signs up first, then logs in with the same credentials
        val chainedRequest = ChainedRequest(signUpRequest, loginRequest)

        chainedRequest.authenticationRequest.a()

        val credentials = chainedRequest.await() as Credentials

        val provider = SSOTokenProvider.AUTH0
        val tokenEmail = arguments.getOrNull(0)
        // Indices 2 and 3 hold firstName and lastName, as in reloadItems. Index 1, the password,
        // is skipped.
        val tokenFirstName = arguments.getOrNull(2)
        val tokenLastName = arguments.getOrNull(3)

        return Result.success(
            MultipassTokenDescription(
                credentials.a(),
                provider,
                tokenFirstName,
                tokenLastName,
                email = tokenEmail
            )
        )
    }
}
