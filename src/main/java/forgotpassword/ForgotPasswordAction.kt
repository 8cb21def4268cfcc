/*
 * Handles taps on the forgot-password screen. On submit it flags any email entry whose text fails
 * the format check as invalid with an error message. It then reads the updated state and sends the
 * reset request only if a valid, non-empty email entry remains.
 */
package forgotpassword

import app.lambdas.LambdaDispatcher
import app.login.SignupField
import app.util.isValidEmail

// Index 1 submits the reset request; every other index navigates back.
class ForgotPasswordAction(val self: ForgotPasswordFragment, val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> self.router.goBack()
            1 -> {
                // Shadows self with the view model for the rest of this branch.
                val self = self.viewModel

                // Rebuilds the state from the latest value and retries until compareAndSet
                // succeeds, so a concurrent state change is never overwritten by a stale copy.
                while (true) {
                    val previousValue = self.mutableState.value
                    val nextValue = ForgotPasswordViewState(
                        userInputInfo = previousValue.userInputInfo.map { userInputData ->
                            if (userInputData.type?.equals(SignupField.EMAIL) == true && !isValidEmail(
                                    userInputData.value
                                )
                            ) {
                                userInputData.copy(
                                    errorMessage = "Format field is required",
                                    isValid = false
                                )
                            } else {
                                userInputData
                            }
                        }
                    )
                    if (self.mutableState.compareAndSet(previousValue, nextValue)) break
                }

                // Reads the state back after the update. Entries that are not EMAIL, or whose
                // isValid is false, are skipped.
                val checkedEmail =
                    (self.state.value as ForgotPasswordViewState).userInputInfo.firstOrNull { userInputData ->
                        userInputData.type?.equals(SignupField.EMAIL) == true
                                && userInputData.isValid
                    }
                // A missing or empty email sends nothing. The request result is executed with a
                // LambdaDispatcher built from the view model and 6.
                if (checkedEmail?.value?.isNotEmpty() == true) {
                    self.repository.forgotPassword(checkedEmail.value)
                        .execute(LambdaDispatcher(self, 6))
                }
            }
            2 -> self.router.goBack()
            else -> self.router.goBack()
        }
    }

}
