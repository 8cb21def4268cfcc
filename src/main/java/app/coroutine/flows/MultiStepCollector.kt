package app.coroutine.flows

import android.content.Context
import android.widget.Toast
import app.login.ShopifyGraphCallState
import com.dorravex.kaiia.R
import forgotpassword.ForgotPasswordFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects the forgot-password screen's call outcomes ([kind] 2): a sent request shows the reset
 * result and leaves the screen, a failed one shows the error; the toasts run in [scope].
 */
class MultiStepCollector(
    private val scope: CoroutineScope,
    private val context: Context,
    private val fragment: ForgotPasswordFragment,
    private val kind: Int,
) : FlowCollector<ShopifyGraphCallState> {
    override suspend fun emit(value: ShopifyGraphCallState) {
        scope.launch {
            if (value.isSuccess == true) {
                Toast.makeText(context, fragment.getText(R.string.reset_password_result), Toast.LENGTH_LONG).show()
                fragment.router.goBack()
            } else {
                Toast.makeText(context, R.string.generic_error_occurred, Toast.LENGTH_LONG).show()
            }
        }
    }
}
