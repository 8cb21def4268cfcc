/*
 * Click handler for the home screen's floating action button that opens or closes an overlay with
 * the concierge content, and swaps the button icon and tab bar visibility to match.
 */
package app.homepage

import android.graphics.Color
import android.view.View
import com.dorravex.kaiia.databinding.FragmentHomeBinding as SearchScreenBinding
import com.dorravex.android.ui.MainActivity
import com.dorravex.kaiia.R
import home.HomeFragment

/**
 * closeOnly is set only by which public constructor is used: the two take the same arguments in a
 * different order, with binding first to toggle and fragment first to only close.
 */
class FabOverlayClickListener private constructor(
    private val closeOnly: Boolean,
    private val binding: SearchScreenBinding,
    private val fragment: HomeFragment,
    private val fabKey: String,
) : View.OnClickListener {

    // Toggles the overlay on each click
    constructor(binding: SearchScreenBinding, fragment: HomeFragment, fabKey: String) :
        this(false, binding, fragment, fabKey)

    // Only closes the overlay
    constructor(fragment: HomeFragment, binding: SearchScreenBinding, fabKey: String) :
        this(true, binding, fragment, fabKey)

    override fun onClick(view: View?) {
        // The safe cast means a host that is not MainActivity still gets the overlay change, just
        // no tab bar update.
        val context = fragment.requireActivity() as? MainActivity
        val fab = binding.floatingActionButton
        // A close-only listener, or any click while the overlay shows, hides it; any other click
        // opens it.
        if (closeOnly || binding.overlay.visibility == View.VISIBLE) {
            context?.updateTabBarVisibility(1F)
            binding.overlay.visibility = View.GONE
            binding.conciergeContent.visibility = View.GONE
            // The fragment restores the button's normal icon for fabKey.
            fragment.loadButtonIcon(fab, fabKey)
        } else {
            context?.updateTabBarVisibility(-1F)
            binding.overlay.visibility = View.VISIBLE
            binding.conciergeContent.visibility = View.VISIBLE
            // While the overlay is open, the button shows a white close icon at image size 64.
            fab.setMaxImageSize(64)
            val drawable = fragment.resources.getDrawable(R.drawable.ic_baseline_close)
            drawable.setTint(Color.WHITE)
            fab.setImageDrawable(drawable)
        }
    }

}
