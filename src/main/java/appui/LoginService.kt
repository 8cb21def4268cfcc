package appui

import com.facebook.CallbackManager

/**
 * The social sign-in service of the main screen: the Facebook login flow reports its result
 * through the activity, which hands every result it does not handle itself to [callbackManager].
 */
class LoginService {
    val callbackManager: CallbackManager = CallbackManager.Factory.create()
}
