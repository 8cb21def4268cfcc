/*
 * On page selection, stores in the fragment's image preference context the alt text of the first
 * discover image preference whose index equals the new position, or null when none matches.
 */
package app.category2

import androidx.viewpager.widget.ViewPager
import com.dorravex.model.config.HomepageImagePreferences

class DiscoverPageChangeListener(private val fragment: DiscoverFragment) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        val imagePreference: HomepageImagePreferences? = fragment.vennConfig.infoConfig.discoverImagePreferences?.firstOrNull { it.index == position }
        fragment.imagePreferenceContext.altTextOfPreferredImages = imagePreference?.altText
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
}
