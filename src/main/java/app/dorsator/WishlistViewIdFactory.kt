package app.dorsator

import android.view.View
import androidx.compose.runtime.MutableIntState
import app.ui.compose3.ComposeRuntime
import kotlin.jvm.internal.Lambda

/** Creates the saveable state that holds a freshly generated view id for the wishlist page. */
object WishlistViewIdFactory : Lambda<MutableIntState>(0), () -> MutableIntState {
    /**
     * rememberSaveable calls this only when no saved value exists, so the id persists.
     */
    override fun invoke(): MutableIntState = ComposeRuntime.wrapViewId(View.generateViewId())
}
