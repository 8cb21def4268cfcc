/*
 * Runs one login attempt in a coroutine and sets isLoading in the view model's UI state around it.
 * A multipass description comes from a supplied result, from the repository, or from the primary
 * input, and the multipass login flow is collected. Failures become error events on eventChannel,
 * and finally clears isLoading on every exit.
 */
package app.login

import app.analytics.MetricsService
import app.collect.LoginFlowCollector
import app.animation.CategoryCollector
import com.dorravex.android.ui.login.LoginViewModel
import com.dorravex.model.api.login.MultipassTokenDescription
import com.dorravex.model.api.login.SSOTokenProvider
import kotlin.coroutines.cancellation.CancellationException

class LoginFlowSuspend(
    private val viewModel: LoginViewModel,
    private val repository: MetricsService?,
    private val result: Result<MultipassTokenDescription>?,
    private val primaryInput: UserInputData?,
    private val secondaryInput: UserInputData?,
) {
suspend fun invokeSuspend() {
        try {
            // Compare-and-set retry: if another writer changes the state between read and write,
            // the copy is rebuilt from the newer value, so other fields survive.
            val currentState = viewModel.mutableUiState
            while (true) {
                val oldState = currentState.value
                if (currentState.compareAndSet(oldState, oldState.copy(isLoading = true))) break
            }
            val loginRepo = repository
            if (loginRepo != null) {
                // Reuse an already available result, otherwise request one from the repository
                val loginResult: Result<MultipassTokenDescription>? = result
                val loginResponse = loginResult ?: run {
                    // Both inputs must be non-null; a null one throws NullPointerException from
                    // !!, which the generic catch reports as an error event.
                    val inputs = listOf(primaryInput?.`value`!!, secondaryInput?.`value`!!)
                    loginRepo.loadItems(inputs)
                }
                // A failed Result is reported with a fixed message rather than its own exception.
                if (loginResponse.isFailure) {
                    viewModel.eventChannel.emit(
                        ShopifyGraphCallState(
                            1,
                            false,
                            NormalError(Exception("Something went wrong")),
                        )
                    )
                } else {
                    val multipassDescription = loginResponse.getOrThrow()
                    viewModel.shopifyAccountService.loginWithMultipass(multipassDescription).collect(
                        CategoryCollector(viewModel, 11)
                    )
                }
            } else if (secondaryInput == null) {
                // Reached only with no repository and no secondary input; the primary value serves
                // as both identifier and mobile.
                val multipassDescription = MultipassTokenDescription(
                    provider = SSOTokenProvider.Capillary,
                    identifier = primaryInput?.`value`!!,
                    mobile = primaryInput.`value`,
                )
                viewModel.shopifyAccountService.loginWithMultipass(multipassDescription).collect(
                    LoginFlowCollector(7, viewModel, primaryInput)
                )
            }
            // Also runs when the repository is null and secondaryInput is set, where no login is
            // attempted.
            viewModel.supportNotificationService.dismiss()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of reporting an error;
            // finally still clears isLoading.
            throw e
        } catch (e: Exception) {
            viewModel.eventChannel.emit(
                ShopifyGraphCallState(
                    1,
                    false,
                    NormalError(e),
                )
            )
        } finally {
            val loadingState = viewModel.mutableUiState
            while (true) {
                val oldState = loadingState.value
                if (loadingState.compareAndSet(oldState, oldState.copy(isLoading = false))) break
            }
        }
    }
}
