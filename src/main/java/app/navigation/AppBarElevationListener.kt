/*
 * Raises the app bar to the toPx value of 4 whenever the watched view is scrolled below its top,
 * and lowers it to zero at scrollY 0.
 */
package app.navigation

import android.view.View
import com.google.android.material.appbar.AppBarLayout

internal class AppBarElevationListener(private val appBar: AppBarLayout) :
    View.OnScrollChangeListener {

    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        appBar.elevation = if (scrollY > 0) 4.0f.toPx else 0.0f
    }
}
