/*
 * Holds one grid square: its title, an optional colour, an image and a click listener.
 */
package app.sidebar

import android.view.View

data class ColoredSquareGridItem(
    val backgroundColor: String?,
    val title: String,
    val onClickListener: View.OnClickListener?,
    val backgroundImage: String?
)
