package app.login

import androidx.fragment.app.FragmentActivity
import app.di.InfoConfigRepository2
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.settings2.ToolbarMode
import com.dorravex.kaiia.R
import com.dorravex.model.config.AuthType

/**
 * LoginFragmentNavigator - Handles navigation between login screens
 * 
 * This class manages the navigation logic for showing different login screens
 * (email OTP login vs the regular login screen)
 */
class LoginFragmentNavigator(
    private val activity: FragmentActivity,
    private val vennConfig: VennConfig,
    vennSharedPreferences: VennSharedPreferences
) {

    /**
     * Shows the appropriate login screen based on the configured authentication type
     * 
     * @param toolbarMode The toolbar mode
     * @param screenType The login screen type
     * @param loginPreference The login preference settings
     */
    fun showLoginScreen(
        toolbarMode: ToolbarMode,
        screenType: HomepageLayout,
        loginPreference: CancelableDialog
    ) {
        // Unchecked cast: vennConfig must be an InfoConfigRepository2, or this throws.
        val authType = (vennConfig as InfoConfigRepository2).infoConfig.authenticationType
        
        if (authType == AuthType.emailOTP) {
            // The OTP fragment gets no arguments; toolbarMode, screenType and loginPreference only
            // reach the regular login screen.
            val emailLoginFragment = EmailLoginFragment()
            val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
            
            fragmentTransaction.add(R.id.fragmentContainer, emailLoginFragment, null)
            // Added rather than replaced, and put on the back stack, so Back returns to the screen
            // underneath.
            fragmentTransaction.addToBackStack("EmailLoginFragment")
            fragmentTransaction.commit()
        } else {
            val loginFragment = LoginFragment().apply {
                // These keys must match what LoginFragment reads; toolbar mode and screen type go
                // as name strings.
                arguments = androidx.core.os.bundleOf(*arrayOf(
                    "BUNDLE_TOOLBAR_TYPE" to toolbarMode.name,
                    "BUNDLE_LOGIN_SCREEN_TYPE" to screenType.name,
                    "BUNDLE_LOGIN_PREFERENCE" to loginPreference
                ))
            }
            
            val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.fragmentContainer, loginFragment, null)
            fragmentTransaction.addToBackStack("LOGIN_FRAGMENT_TAG")
            fragmentTransaction.commit()
        }
    }
}
