/*
 * Draws the verify button. A clickable modifier runs an OtpSubmitAction, the label comes from the
 * theme or a string resource, and ComposeWidgets.themedButton receives both along with the theme's
 * verify style.
 */
package app.core

import com.dorravex.android.ui.login.otp.OtpViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.shared.OtpUserInfo
import com.dorravex.model.theme.login.OtpTheme
import app.animation.ComponentFragment
import kotlin.jvm.functions.Function3 as TriFunction
import compose.ApiResults
import app.product.ui.AppUtils
import app.compose.Composer
import ui.EmptyModifier
import widgets.ComposeWidgets

class OtpVerifyButton(
    val theme: OtpTheme,
    val viewModel: OtpViewModel,
    val contact: String,
    val userInfo: OtpUserInfo,
    val caseIndex: Int
) : TriFunction<ComponentFragment, Composer?, Int, Unit> {

    /**
     * scope is not used, and each render creates a new OtpSubmitAction that captures contact as
     * the code to verify.
     */
    fun renderVerifyButton(scope: ComponentFragment, composer: Composer?) {
        val modifier = AppUtils.withClickable(
            EmptyModifier.INSTANCE,
            OtpSubmitAction(viewModel, contact, userInfo, caseIndex)
        )
        val verify = theme.verify
        // The resource label is used when verify is null or its text is null.
        val text = verify?.text ?: ApiResults.stringResource(R.string.otp_verify_button_label, composer)
        // theme.verify is passed even when it is null, in which case the button gets no verify
        // style from the theme.
        ComposeWidgets.themedButton(
            modifier,
            null,
            0,
            0,
            text,
            theme.verify,
            null,
            null,
            null,
            null,
            false,
            0,
            null,
            false,
            null,
            composer,
            262144,
            0,
            32718
        )
    }

    /**
     * The change flags in p3 are not used, so this render never skips.
     */
    override fun invoke(p1: ComponentFragment, p2: Composer?, p3: Int) {
        renderVerifyButton(p1, p2)
    }
}
