package app.login

import com.dorravex.android.ui.login.LoginViewModel

/**
 * Emits a failed call state carrying the [GraphError] of the given failed result.
 */
suspend fun LoginViewModel.emitLoadingState(result: kn.d_2) {
    // This cast throws ClassCastException unless result is a kn.b.
    val failure = (result as kn.b).a
    eventChannel.emit(
        ShopifyGraphCallState(1, false, GraphError(error = failure))
    )
}
