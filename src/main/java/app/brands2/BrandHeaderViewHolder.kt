/*
 * Holds a header row and writes the given title into its text view; VIEW_TYPE 2 is the value the
 * adapter and the sticky header decoration test to recognise headers.
 */
package app.brands2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.ui.brands.BrandHeaderItemView
import com.dorravex.kaiia.R

class BrandHeaderViewHolder(view: View): RecyclerView.ViewHolder(view) {
    companion object {
        const val VIEW_TYPE = 2
    }

    val headerView = itemView.findViewById(R.id.brandHeaderItemView) as BrandHeaderItemView

    fun bind(headerTitle: String) {
        headerView.binding.titleTextView.text = headerTitle
    }

}
