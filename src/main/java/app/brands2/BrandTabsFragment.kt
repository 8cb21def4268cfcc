/*
 * Shows brands as tabs, one tab per parent brand category. Once the view is inflated and bound,
 * onViewCreated sets the title and passes the theme and tab layout to p_2.X0. It then fetches the
 * parents. When they arrive on the main thread, a pager adapter with one page per parent is
 * installed and the tab layout is tied to the pager; errors are only logged. The subscription is
 * kept in createDestroyDisposable.
 */
package app.brands2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.BrandMenuBinding
import app.checkout.CategoryMenuRepository
import com.dorravex.kaiia.R
import javax.inject.Inject
import kotlin.jvm.internal.p_2
import app.navigation.AvailabilityCheck
import app.product2.VennConfig
import timber.log.Timber
import util.observeOnMainThread

class BrandTabsFragment : ComponentFragmentBase(), AvailabilityCheck {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var brandsService: CategoryMenuRepository

    lateinit var binding: BrandMenuBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_brands_tabs, container, false)
        binding = BrandMenuBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleTextView.text = getString(R.string.brands)

        val theme = vennConfig.theme2
        p_2.X0(theme, binding.tabLayout)

        val fragmentManager = childFragmentManager
        if (fragmentManager != null) {
            createDestroyDisposable.add(
                brandsService.fetchParents()
                    .observeOnMainThread()
                    .subscribe({ brands ->
                        binding.viewPager.adapter = BrandsTabsPagerAdapter(fragmentManager, brands)
                        // This must come after the adapter is set, because the tabs are built from
                        // the adapter's page count and page titles.
                        binding.tabLayout.setupWithViewPager(binding.viewPager)
                    }, { error -> Timber.e(error) })
            )
        } else {
            Timber.w("Fragment manager was null")
        }
    }

    override fun getScreenName(): String
        = "brand_tabs"

    override fun isAvailable(): Boolean = false
}
