package util

import android.view.View
import com.google.android.material.appbar.AppBarLayout

/**
 * The app bar lifts (shows its shadow) while the scrolling content is scrolled away from its top,
 * like [bindAppBarToRecyclerView] for a scroll view.
 */
fun setupMaterialToolbarDrawer(appBarLayout: AppBarLayout, scrollView: View) {
    appBarLayout.isLiftOnScroll = true
    appBarLayout.liftOnScrollTargetViewId = scrollView.id
}
