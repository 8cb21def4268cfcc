/*
 * Handles a click on one list item, where index is that item's position and action selects the
 * behaviour. Actions 0 and 1 both read the same a7.o_2 adapter but hand the choice to different
 * container types. Any other action opens a social-media link taken from config.
 */
package app.ui.listeners

import android.view.View
import com.dorravex.android.ui.common.widget.ProfileSocialMediaRowView
import app.di.InfoConfigRepository2
import app.basket.util.BasketUtils

// One listener for several list-item clicks; [action] selects which click is handled, [index] is the clicked item.
class MultiActionClickListener(private val target: Any, private val index: Int, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // The choice is applied only when index differs from the currently selected adapter.d,
            // so tapping the current item just dismisses. index must be inside adapter.c's bounds.
            0 -> {
                val adapter = target as a7.o_2
                val selectedIndex = adapter.d
                val container = adapter.e
                if (index != selectedIndex) {
                    a7.x_2.b(container as a7.x_2, adapter.c[index])
                }
                (container as a7.x_2).s.dismiss()
            }
            // Same flow as action 0, handing the picked entry to ff.r_2 instead.
            1 -> {
                val adapter = target as a7.o_2
                val selectedIndex = adapter.d
                val container = adapter.e
                if (index != selectedIndex) {
                    ff.r_2.b(container as ff.r_2, adapter.c[index])
                }
                (container as ff.r_2).s.dismiss()
            }
            else -> {
                val rowView = target as ProfileSocialMediaRowView
                val profileSocialMedia = (rowView.vennConfig as InfoConfigRepository2).infoConfig.profileSocialMedia
                // getOrNull turns an out-of-range index into null, so missing config, missing
                // links or a short list all make the click a no-op.
                val link = if (profileSocialMedia != null && profileSocialMedia.links != null) {
                    profileSocialMedia.links!!.getOrNull(index)
                } else {
                    null
                }
                if (link != null) {
                    BasketUtils.openLink(rowView.buttonLinker, link)
                }
            }
        }
    }
}
