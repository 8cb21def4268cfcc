/*
 * When a multipass response is present, combines its email and token with the user's phone number
 * into a description tagged with the Capillary provider. It then starts a Shopify multipass login
 * with that token and passes the result, with the description, to handleShopifyLoginResponse.
 */
package app.core

import com.dorravex.android.ui.login.otp.OtpViewModel
import com.dorravex.model.api.login.MultipassResponse
import com.dorravex.model.api.login.MultipassTokenDescription
import com.dorravex.model.api.login.SSOTokenProvider
import com.dorravex.model.shared.OtpUserInfo

suspend fun OtpViewModel.dispatchMultipassToken(
    multipassResponse: MultipassResponse?,
    otpUserInfo: OtpUserInfo
) {
    multipassResponse?.let {
        MultipassTokenDescription(
            phoneNumber = otpUserInfo.phoneNumber,
            email = it.email,
            token = it.multipassToken,
            provider = SSOTokenProvider.Capillary
        ).let { description ->
            val token = description.token
            // The token is asserted non-null, so a response without a multipass token throws
            // before any login request is made.
            shopifyAccountService.loginWithMultipass(token!!).enqueue { result ->
                handleShopifyLoginResponse(result, description)
            }
        }
    }
}
