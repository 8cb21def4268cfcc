package com.dorravex.android.ui.login.forgotPassword

import androidx.lifecycle.ViewModel
import app.login.ShopifyGraphCallState
import app.login.SignupField
import app.login.UserInputData
import app.product2.VennConfig
import forgotpassword.ForgotPasswordViewState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import shopify.login.MultipassLoginRepository

/**
 * The forgot-password form: one email field, and the outcome of the Storefront recover request
 * for the fragment to show.
 */
class ForgotPasswordViewModel internal constructor(
    val vennConfig: VennConfig,
    internal val repository: MultipassLoginRepository,
) : ViewModel() {

    /** The email field starts empty and counts as valid until the form is submitted. */
    val mutableState = MutableStateFlow(
        ForgotPasswordViewState(listOf(UserInputData(SignupField.EMAIL, "", true, "")))
    )
    val state: StateFlow<ForgotPasswordViewState> = mutableState

    val mutableEvents = MutableSharedFlow<ShopifyGraphCallState>()
    val events: SharedFlow<ShopifyGraphCallState> = mutableEvents.asSharedFlow()
}
