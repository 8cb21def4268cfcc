/*
 * Handles a change to one OTP digit field by storing the value in the view model at index. For
 * non-empty input it moves focus for indexes below 5 and clears focus at index 5 or above. An
 * empty value updates the digit without moving focus.
 */
package app.core

import com.dorravex.android.ui.login.otp.OtpViewModel
import focus.FocusRequester
import kotlin.jvm.internal.Lambda
import sheet.SheetController

class OtpInputLambda(
    val viewModel: OtpViewModel,
    val index: Int,
    val focusRequester: FocusRequester,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    operator fun invoke(newValue: String) {
        viewModel.updateOtpDigit(index, newValue)

        if (newValue.isNotEmpty()) {
            if (index < 5) {
                focusRequester.moveFocus(
                    when (kind) {
                        0, 2 -> 2
                        else -> 1
                    }
                )
            } else {
                SheetController.clearFocus(focusRequester)
            }
        }
    }

    override fun invoke(p1: Any?): Any {
        invoke(p1 as String)
        return Unit
    }

}
