package app.login

/**
 * Where the login screen was opened from: the account tab, the basket, or the app's own login
 * gate at launch. The screen reads it back by name from its arguments.
 */
enum class LoginScreenType {
    AccountLogin,
    CartLogin,
    AppLogin,
}
