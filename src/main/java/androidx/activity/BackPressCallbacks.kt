package androidx.activity

import androidx.fragment.app.FragmentActivity

/**
 * The app's back-press callbacks, registered with an
 * activity's OnBackPressedDispatcher. Kind 4 is the main screen: back leaves the shown screen
 * (the top entry of the fragment back stack) and closes the activity when none is left. Any other
 * kind steps aside: the callback disables itself and the press goes on to the next handler.
 */
class BackPressCallbacks(private val owner: Any, private val kind: Int) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (kind == 4) {
            val activity = owner as FragmentActivity
            val fragmentManager = activity.supportFragmentManager
            if (fragmentManager.backStackEntryCount > 1) {
                fragmentManager.popBackStack()
            } else {
                activity.finish()
            }
            return
        }
        isEnabled = false
        (owner as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
    }
}
