package util

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

/**
 * The app bar lifts (shows its shadow) while the list is scrolled away from its top.
 */
fun bindAppBarToRecyclerView(appBarLayout: AppBarLayout, recyclerView: RecyclerView) {
    appBarLayout.isLiftOnScroll = true
    appBarLayout.liftOnScrollTargetViewId = recyclerView.id
}
