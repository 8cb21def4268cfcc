/*
 * Immutable snapshot of a loading flag, optional initial data and nullable login outcome.
 */
package app.login

import com.dorravex.model.api.login.EmailLoginData

data class EmailLoginState(
    val isLoading: Boolean,
    val initData: EmailLoginData?,
    val isLoginSuccess: Boolean?,
)
