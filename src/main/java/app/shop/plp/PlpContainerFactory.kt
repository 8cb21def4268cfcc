/*
 * Creates the view that hosts PLP fragments: a FragmentContainerView carrying the container id
 * that CategoryFragmentOpener targets in both branches.
 */
package app.shop.plp

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.dorravex.kaiia.R

object PlpContainerFactory : Function1<Context, View> {
    override fun invoke(context: Context): View {
        val fragmentContainer = FragmentContainerView(context)
        fragmentContainer.id = R.id.shop_fragment_plp_container_id
        return fragmentContainer
    }
}
