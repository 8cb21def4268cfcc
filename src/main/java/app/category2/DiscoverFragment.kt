/*
 * Shows categories as tabs over a view pager. It inflates its layout, links the tab bar and the
 * pager so each follows the other, then rebuilds the tabs and a CategoryPagerAdapter each time the
 * shared CategoryViewModel emits a category list. DiscoverPageChangeListener reads this fragment's
 * injected vennConfig and imagePreferenceContext, so injection must finish before any page is
 * selected.
 */
package app.category2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.navigation.AvailabilityCheck
import app.product2.VennConfig
import com.google.android.material.tabs.TabLayout
import com.dorravex.kaiia.databinding.FragmentDiscoverBinding
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.presentation.discover.CategoryViewModel
import javax.inject.Inject
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.launch

class DiscoverFragment : ImagePreferenceFragment(), AvailabilityCheck {

    /**
     * Scoped to the activity, so every fragment under that activity that gets it this way shares
     * one instance and its state.
     */
    private val viewModel: CategoryViewModel by viewModels({ requireActivity() })

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var imagePreferenceContext: ImagePreferenceContext

    lateinit var binding: FragmentDiscoverBinding

    /**
     * Read once, on first use. A missing argument or a non-Int value gives null, and then no start
     * tab is chosen.
     */
    private val startTabIndex: Int? by lazy { arguments?.get("BUNDLE_START_TAB_INDEX") as? Int }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentDiscoverBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        p_2.X0(vennConfig.theme, binding.tabLayout)

        // listeners are added once per view; the tabs and the pager are set up on each emission
        binding.tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))
        binding.viewPager.addOnPageChangeListener(DiscoverPageChangeListener(this@DiscoverFragment))
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { categories ->
                binding.tabLayout.removeAllTabs()
                categories.forEachIndexed { index, category ->
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setText(category.name).setTag(index))
                }

                // Replacing the adapter on each emission makes the pager rebuild its pages from
                // the new list.
                binding.viewPager.adapter = CategoryPagerAdapter(childFragmentManager, vennConfig, categories)

                val startTab = startTabIndex
                // Skips an index past the end, e.g. start index 3 with three categories, and
                // otherwise jumps to the tab without animation.
                if (startTab != null && startTab < categories.size) {
                    binding.viewPager.setCurrentItem(startTab, false)
                }
            }
        }
    }

    override fun getScreenName(): String
        = "discover"

    override fun isAvailable(): Boolean
        = false
}
