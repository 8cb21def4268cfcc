package com.dorravex.android.ui.login

/**
 * The one-off events LoginViewModel sends to its screen: the login step's "open the OTP
 * verification" and the forgot-password success message. All of them travel on the view model's
 * register-actions flow, so each family is a kind of [ActionsForRegister].
 */
sealed interface UIEvents {

    sealed interface ActionsForRegister : UIEvents

    sealed interface ActionsForLogin : ActionsForRegister {
        /** A phone number was given and the store logs in by OTP: open the code screen. */
        data object OpenOtpVerification : ActionsForLogin
    }

    sealed interface EventForgotPassword : ActionsForRegister {
        /** The reset request was sent; [message] is shown to the user. */
        data class Success(val message: String) : EventForgotPassword
    }
}
