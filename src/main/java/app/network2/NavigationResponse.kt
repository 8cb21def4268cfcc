package app.network2

import com.dorravex.model.api.login.EmailLoginResponse

/** The customer-account init response, as VennApiClient names it. */
typealias NavigationResponse = EmailLoginResponse
