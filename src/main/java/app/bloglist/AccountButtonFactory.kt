/*
 * Stateless singleton factory function: every call builds and returns a new account toolbar button
 * view for the given context.
 */
package app.bloglist

import android.content.Context
import com.dorravex.ui.views.AccountToolbarButtonView

/**
 * Factory lambda for the account toolbar button.
 */
object AccountButtonFactory : Function1<Context, AccountToolbarButtonView> {

    override fun invoke(p1: Context): AccountToolbarButtonView {
        val context = p1
        return AccountToolbarButtonView(context)
    }
}
