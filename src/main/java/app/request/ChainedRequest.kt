/*
 * Runs a sign-up request and then an authentication request as one chainable request. Parameters
 * go to both requests. await finishes sign-up before awaiting authentication and returns only the
 * authentication result, while prepare reaches only the authentication request.
 */
package app.request

import com.auth0.android.request.internal.b
import com.auth0.android.request.internal.d_2

internal class ChainedRequest(
    signUpRequest: d_2,
    authenticationRequest: b
) : ChainableRequest {

    private val signUpRequest: RequestParams = signUpRequest
    private val authenticationRequest: ChainableRequest = authenticationRequest

    override fun addParameters(parameters: Map<String, Any>): RequestParams {
        signUpRequest.addParameters(parameters)
        authenticationRequest.addParameters(parameters)
        return this
    }

    override suspend fun await(): Any {
        signUpRequest.await()
        return authenticationRequest.await()
    }

    override fun prepare(): ChainableRequest {
        authenticationRequest.prepare()
        return this
    }
}
