package account2

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dorravex.android.ui.SplashActivity

/**
 * The screen the account menu replaces itself with after logout: the app starts over from its
 * splash screen in a fresh task, so no signed-in screen stays behind.
 */
class SplashFragment1 : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        activity.startActivity(
            Intent(activity, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
