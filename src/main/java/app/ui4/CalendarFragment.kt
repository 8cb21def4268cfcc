/*
 * Shows the calendar screen as a Compose view inside a Hilt fragment under the screen name
 * Calendar. The fragment's view model is passed to CalendarComposable, which draws the content.
 */
package app.ui4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.product2.ButtonLinker
import com.dorravex.android.ui.CalendarViewModel

class CalendarFragment : Hilt_CalendarFragment() {
    internal lateinit var viewModelFactory: ButtonLinker

    /**
     * viewModels() creates this lazily on first use and keeps the same instance for the fragment
     * across configuration changes.
     */
    private val viewModel: CalendarViewModel by viewModels()

    override fun getScreenName() = "Calendar"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CalendarComposable(viewModel = viewModel)
            }
        }
    }
}
