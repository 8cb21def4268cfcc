/*
 * Wraps an inflated layout's progress bar and lets callers show or hide it.
 */
package app.grid

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.kaiia.R

class ProductLoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        const val VIEW_TYPE_LOADING = 0
    }

    val progressBar: ProgressBar = view.findViewById(R.id.productLoadingProgressBar)

    /** Shows the spinner while the next page loads. */
    fun showHideLoadingIndicator(loading: Boolean) {
        // GONE rather than INVISIBLE, so a hidden spinner takes up no layout space.
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
