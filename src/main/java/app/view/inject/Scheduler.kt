package app.view.inject

import com.facebook.login.LoginManager

/**
 * The Facebook sign-in service: signing the customer out of the app also ends the Facebook
 * login, so the next Facebook sign-in asks again.
 */
class Scheduler {

    fun logout() {
        LoginManager.getInstance().logOut()
    }
}
