/*
 * Gives Java callers one static method per login style. Each method forwards to the matching
 * screen function of LoginFormKt, passing the caller's composer and 0 as the last two arguments.
 * The methods do nothing but forward, and their argument order follows each screen function.
 */
package loginui;

import androidx.compose.runtime.Composer;
import app.login.LoginRegisterState;
import app.login.SignupField;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The login screens of {@link LoginFormKt} with the composer in hand, for the screen lambda's callers. */
public final class LoginScreenCalls {
    /**
     * The class only holds static methods and is never instantiated.
     */
    private LoginScreenCalls() {
    }

    /**
     * Euler takes a password toggle and a back action, but no guest action.
     */
    public static void euler(LoginRegisterState state, Function2<SignupField, String, Unit> onFieldChange,
            Function1<Object, Unit> onPasswordToggle, Function0<Unit> forgotPassword,
            Function0<Unit> submitLogin, Function0<Unit> submitSignup, Function0<Unit> back, Composer composer) {
        LoginFormKt.EulerLoginScreen(state, onFieldChange, onPasswordToggle, forgotPassword, submitLogin, submitSignup, back, composer, 0);
    }

    /**
     * onModeSelected receives the AuthMode chosen by the two mode buttons.
     */
    public static void cardano(LoginRegisterState state, Function2<SignupField, String, Unit> onFieldChange,
            Function1<Object, Unit> onModeSelected, Function0<Unit> forgotPassword, Function0<Unit> guest,
            Function0<Unit> submitLogin, Function0<Unit> submitSignup, Composer composer) {
        LoginFormKt.CardanoLoginScreen(state, onFieldChange, onModeSelected, forgotPassword, guest, submitLogin, submitSignup, composer, 0);
    }

    /**
     * Unlike the others, the field callback comes last here, matching the order of
     * EinsteinLoginScreen.
     */
    public static void einstein(LoginRegisterState state, Function1<Object, Unit> onIndexSelected, Function0<Unit> forgotPassword,
            Function0<Unit> submitLogin, Function0<Unit> submitSignup, Function2<SignupField, String, Unit> onFieldChange,
            Composer composer) {
        LoginFormKt.EinsteinLoginScreen(state, onIndexSelected, forgotPassword, submitLogin, submitSignup, onFieldChange, composer, 0);
    }

    /**
     * onIndexSelected receives the ordinal of the chosen AuthMode, not the mode itself.
     */
    public static void defaultScreen(LoginRegisterState state, Function2<SignupField, String, Unit> onFieldChange,
            Function1<Object, Unit> onIndexSelected, Function0<Unit> forgotPassword, Function0<Unit> guest,
            Function0<Unit> submitLogin, Function0<Unit> submitSignup, Composer composer) {
        LoginFormKt.DefaultLoginScreen(state, onFieldChange, onIndexSelected, forgotPassword, guest, submitLogin, submitSignup, composer, 0);
    }
}
