package app.blogcategories

import android.content.Context
import com.dorravex.android.ui.common.widget.ColoredSquareGridView

/**
 * A singleton usable wherever a Context-to-grid-view function is expected. Each call creates a new
 * view.
 */
object ColoredSquareGridViewFactory : (Context) -> ColoredSquareGridView {
    override fun invoke(context: Context): ColoredSquareGridView {
        return ColoredSquareGridView(context)
    }
}
