/*
 * Common base type for the brand list's view holders, each built from code.
 */
package app.brands.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
