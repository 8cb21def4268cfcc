package app.bloglist

import android.content.Context
import com.dorravex.ui.views.BasketToolbarButtonView

/**
 * Factory lambda for the basket toolbar button.
 */
object BasketButtonFactory : Function1<Context, BasketToolbarButtonView> {

    /**
     * Each call creates a fresh view for the given context.
     */
    override fun invoke(p1: Context): BasketToolbarButtonView {
        val context = p1
        return BasketToolbarButtonView(context)
    }
}
