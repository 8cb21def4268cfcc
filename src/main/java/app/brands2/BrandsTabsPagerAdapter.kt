/*
 * Supplies one page per parent brand category to a ViewPager, titled with that parent's title.
 * Each page is a new brands fragment built from its position and the UppercaseTitle style, so the
 * page's tab index is the parent's position in the list. Since a tab index is always given, each
 * page hides its own app bar and shows no back chevron.
 */
package app.brands2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dorravex.model.config.CategoryMenuItem
import fragments.BrandsFragmentFactory
import app.navigation.ToolbarStyle

class BrandsTabsPagerAdapter(
    fm: FragmentManager,
    val brandParents: List<CategoryMenuItem>
) : FragmentStatePagerAdapter(fm, 0) {

    override fun getCount(): Int {
        return brandParents.size
    }

    override fun getItem(position: Int): Fragment {
        return BrandsFragmentFactory.newInstance(position, ToolbarStyle.UppercaseTitle)
    }
    override fun getPageTitle(position: Int): CharSequence {
        return brandParents[position].title
    }
}
