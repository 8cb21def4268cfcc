package login

import app.login.LoginFragment
import app.login.SignupField
import app.login.TypeValueSender

/**
 * A text field's change on the login screen: the field and its new value go to the view model
 * through [TypeValueSender]; the screen lambda names the fragment first and the mode second.
 */
class LoginTextAction(fragment: LoginFragment, mode: Int) : (SignupField, String) -> Unit by TypeValueSender(mode, fragment)
