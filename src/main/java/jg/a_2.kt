package jg

import androidx.compose.runtime.Composer

/**
 * The shrunk name of Updater.set, used by the layout code on each node it builds, and of three
 * calls that take the composer in hand: the config label button, the extended sign-up login screen
 * and CompositionLocalProvider.
 */
object a_2 {
    /** Sets a node property when the node is new or the value changed. */
    @JvmStatic
    fun <V, N> k2(composer: Composer, value: V, block: N.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    /**
     * The config label button with the composer in hand: [text] in [labelTheme], after the
     * optional [leading] composable lambda, tappable when [onClick] is given; [maxLines] 1 keeps it
     * to one line. Bit 1 of [defaults] leaves the modifier out; the other arguments keep their
     * defaults here.
     */
    @JvmStatic
    fun x0(
        modifier: androidx.compose.ui.Modifier?, textModifier: Any?, overflow: Int, maxLines: Int, text: String,
        labelTheme: com.dorravex.model.theme.base.LabelTheme?, leading: Any?, trailing: Any?, onClick: Function0<*>?,
        secondaryClick: Any?, selected: Boolean, lines: Int, textAlign: Any?, underline: Boolean, semantics: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        app.ui.ComposeHelpers.themedButton(if (defaults and 1 != 0) null else modifier, maxLines, text, labelTheme, leading, onClick, composer)
    }

    /**
     * The extended sign-up (Einstein) login screen with the composer in hand; the router and the
     * button linker of the screen lambda are not needed by its form.
     */
    @JvmStatic
    fun w(
        state: app.login.LoginRegisterState, @Suppress("UNUSED_PARAMETER") router: app.navigation.Router,
        @Suppress("UNUSED_PARAMETER") buttonLinker: app.product2.ButtonLinker, onIndexSelected: (Any?) -> Unit,
        forgotPassword: () -> Unit, submitLogin: () -> Unit, submitSignup: () -> Unit,
        onFieldChange: (app.login.SignupField, String) -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = loginui.LoginScreenCalls.einstein(state, onIndexSelected, forgotPassword, submitLogin, submitSignup, onFieldChange, composer)

    /**
     * CompositionLocalProvider with the composer in hand: [content] (a composable lambda taking the
     * composer and change flags) runs with [values] provided.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun n(values: Array<out androidx.compose.runtime.ProvidedValue<*>?>, content: Any, composer: Composer, changed: Int) {
        val provided: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.runtime.CompositionLocalProvider(*values.filterNotNull().toTypedArray()) {
                (content as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0)
            }
        }
        (provided as (Composer, Int) -> Unit)(composer, 0)
    }
}
