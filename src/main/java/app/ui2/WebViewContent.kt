/*
 * Compose content for WebViewFragment's toolbar, built in two layers chosen by kind. The outer
 * layer is made by the (fragment, theme) constructor and set as the toolbar's content. It puts the
 * fragment's resource provider into a one-element array with
 * ColorLocalHolder.localResourceProvider and passes it, with an inner WebViewContent, to jg.a_2.n.
 * The inner layer, made by the (theme, fragment) constructor, draws ViewUtils.TopNavigationBar
 * with the fragment's ButtonLinker and a NavigateBackAction of kind 0; invoke only forwards to
 * Content.
 */
package app.ui2

import app.theme.style.ColorLocalHolder
import y0.I
import y0.e0
import y0.b
import com.dorravex.model.theme.webview.WebViewTheme
import injection.ViewUtils
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.composableLambda

class WebViewContent private constructor(
    val fragment: WebViewFragment,
    val theme: WebViewTheme?,
    val kind: Int
) : Lambda<Unit>(2), (y0.j_2, Int) -> Unit {

    // Draws the toolbar itself
    constructor(theme: WebViewTheme?, fragment: WebViewFragment) : this(fragment, theme, 0)

    // Provides the resource provider to the toolbar content
    constructor(fragment: WebViewFragment, theme: WebViewTheme?) : this(fragment, theme, 1)

    fun Content(composer: y0.j_2, changed: Int) {
        when (kind) {
            0 -> {
                // Returns without drawing when the masked change flags equal 2 and the composer's
                // check passes; any other flags fall through and draw the bar.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // Same navigation bar theme with only its fourth value set to white
                val navigationBarTheme = theme?.navigationBar?.let {
                    it.copy(
                        it.component1(),
                        it.component2(),
                        it.component3(),
                        "#FFFFFF",
                        it.component5(),
                        it.component6(),
                        it.component7(),
                        it.component8(),
                        it.component9(),
                        it.component10(),
                        it.component11(),
                        it.component12(),
                        it.component13(),
                        it.component14(),
                        it.component15()
                    )
                }
                val buttonLinker = fragment.buttonLinker
                // A new kind 0 action is built on each composition; it steps page history back
                // first and falls back to the router only when the WebView has none.
                val backAction = NavigateBackAction(fragment, 0)
                // A null or empty leading option gets the built-in back icon wired to the same
                // action; any other value leaves that slot null.
                val leading = theme?.navigationBar?.options?.leading
                ViewUtils.TopNavigationBar(
                    null,
                    navigationBarTheme,
                    buttonLinker,
                    false,
                    backAction,
                    if (leading.isNullOrEmpty()) composableLambda(composer, -1432071831, true, webViewBackIcon(backAction)) else null,
                    null,
                    CardSizeFill.toolbarContent,
                    composer,
                    12583488,
                    73
                )
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val providedValues = arrayOfNulls<y0.b2_2>(1)
                val local: y0.a2_2 = ColorLocalHolder.localResourceProvider
                providedValues[0] = local.b(fragment.resourceProvider)
                // The inner lambda is built with the (theme, fragment) constructor, so it is kind
                // 0 and draws the bar, and the nesting stops there.
                jg.a_2.n(providedValues, composableLambda(composer, 439217543, true, WebViewContent(theme, fragment)), composer, 56)
            }
        }
    }

    override fun invoke(composer: y0.j_2, changed: Int) {
        Content(composer, changed)
    }
}
