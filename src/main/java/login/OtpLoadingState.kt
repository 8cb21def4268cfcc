package login

/** The OTP screen's name for [app.login.ShopifyGraphCallState]: a call's type, outcome and error. */
typealias OtpLoadingState = app.login.ShopifyGraphCallState
