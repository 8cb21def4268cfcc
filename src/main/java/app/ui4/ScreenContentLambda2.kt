/*
 * Gives the booking screen a view-state holder and a coroutine scope, ties both to the hosting
 * Android view through a disposable effect, then draws the booking content inside the app theme.
 * The holder created here is the same one handed to the content, so the effect and the content
 * share one state object.
 */
package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalView
import com.dorravex.android.ui.BookingActivity
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.booking.BookingTheme
import effects.ViewScopeEffect
import holder.ViewStateHolder
import holder.ViewStateHolderImpl
import kotlinx.coroutines.CoroutineScope
import layout.CacheManager
import theme.AppTheme

// Binds a remembered holder to the current view, then renders the booking content inside the app theme.
@Composable
internal fun BookingScreen(
    theme: BookingTheme,
    activity: BookingActivity,
    onDismissRequest: MutableState<Boolean>,
    state: ReadyState,
    styles: MutableState<VennStyles?>,
    code: State<String?>,
    scope: CoroutineScope,
    cacheManager: CacheManager,
    repository: MutableState<Any?>,
    alreadyRequested: MutableState<Boolean>
) {
    // remember keeps a single ViewStateHolderImpl for as long as this call stays in the
    // composition, so recomposition does not replace the state the effect and the content are
    // using.
    val holder = remember<ViewStateHolder> { ViewStateHolderImpl() }
    val viewScope = rememberCoroutineScope()
    val view = LocalView.current
    // Keyed on the view, so Compose disposes the effect and runs it again only when the hosting
    // view changes, not on every recomposition.
    DisposableEffect(view, ViewScopeEffect(view, viewScope, holder))
    AppTheme {
        // All caller-supplied state objects are passed straight through, and the remembered holder
        // is added to them.
        BookingContent(
            theme,
            activity,
            onDismissRequest,
            state,
            holder,
            styles,
            code,
            scope,
            cacheManager,
            repository,
            alreadyRequested
        )
    }
}
