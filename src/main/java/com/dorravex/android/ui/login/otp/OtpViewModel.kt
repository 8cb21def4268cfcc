package com.dorravex.android.ui.login.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.OtpLoginCoroutine
import app.core.OtpScreenStateUpdater
import app.core.PrimaryStateVariants
import app.core.StateBase
import app.core.dispatchMultipassToken
import app.core.fetchCustomer
import app.core.resetOtpLoading
import app.login.CustomerRepository
import app.product2.ShopifySharedPreferences
import app.product2.VennSharedPreferences
import app.settings2.AuthDependencies
import app.settings2.VennEndpointHolder
import com.dorravex.model.api.login.MultipassResponse
import com.dorravex.model.api.login.MultipassTokenDescription
import com.dorravex.model.shared.OtpUserInfo
import graph.FailureResponse
import graph.LoginSource
import graph.SuccessResponse
import graph.TokenPayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import shopify.login.MultipassLoginRepository
import storefront.StorefrontObject

/**
 * The phone OTP login: sends the code, holds the six typed digits and the screen's busy state,
 * and signs the customer in through multipass once the code is verified.
 */
class OtpViewModel internal constructor(
    val otpService: VennEndpointHolder,
    val vennSharedPreferences: VennSharedPreferences,
    internal val shopifyAccountService: MultipassLoginRepository,
    val loginRepository: AuthDependencies,
    val shopifySharedPreferences: ShopifySharedPreferences,
    val customerService: CustomerRepository,
) : ViewModel() {

    /** One entry per code digit, empty until typed. */
    val otpDigits = MutableStateFlow(List(OTP_LENGTH) { "" })
    val otpDigitsFlow: StateFlow<List<String>> = otpDigits

    /** primary when idle, tertiary while a code is being verified, DoneState once verified. */
    val otpState = MutableStateFlow<StateBase>(PrimaryStateVariants.primary)

    /** Results of sending and verifying codes and of the multipass login, for the fragment. */
    val mutableOtpEvents = MutableSharedFlow<Any>()
    val otpEventChannel: MutableSharedFlow<Any> = mutableOtpEvents
    val otpEvents: SharedFlow<Any> = mutableOtpEvents.asSharedFlow()

    fun sendOtp(phoneNumber: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            OtpLoginCoroutine(this@OtpViewModel, phoneNumber.orEmpty()).invoke(this)
        }
    }

    /** Empties every digit of the code, as after a new code was sent. */
    fun clearOtpFields() {
        otpDigits.value = List(OTP_LENGTH) { "" }
    }

    fun updateOtpDigit(index: Int, value: String) {
        otpDigits.update { digits -> digits.toMutableList().also { it[index] = value } }
    }

    suspend fun handleMultipassLogin(response: MultipassResponse?, userInfo: OtpUserInfo) {
        dispatchMultipassToken(response, userInfo)
    }

    /**
     * The Storefront answer to the multipass token: the customer's access token is kept and the
     * customer fetched (fetchCustomer); a failure resets the screen, an answer without a token shows
     * its errors.
     */
    fun handleShopifyLoginResponse(result: LoginSource, description: MultipassTokenDescription) {
        viewModelScope.launch {
            when (result) {
                is FailureResponse -> resetOtpLoading(result)
                is SuccessResponse -> {
                    val payload = (result.response.data as StorefrontObject?)
                        ?.get("customerAccessTokenCreateWithMultipass") as TokenPayload?
                    if (payload?.get("customerAccessToken") != null) fetchCustomer(payload, description)
                    else OtpScreenStateUpdater(this@OtpViewModel, result).updateOtpScreenStateAfterSuccess(this)
                }
            }
        }
    }

    companion object {
        const val OTP_LENGTH = 6
    }
}
