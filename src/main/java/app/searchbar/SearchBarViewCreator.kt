/*
 * Creates a search bar view with the bottom border view set invisible, acting as a (Context) ->
 * View factory.
 */
package app.searchbar

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.dorravex.kaiia.R
import com.dorravex.ui.views.searchbar.SearchBarView

object SearchBarViewCreator : (Context) -> View {
    override fun invoke(context: Context): View {
        return SearchBarView(context).apply {
            findViewById<View>(R.id.view_search_bar_bottom_border).isVisible = false
        }
    }
}
