/*
 * Holds every argument of a blog post composable so the call can be repeated later through invoke,
 * with a composer and an adjusted flag mask.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.theme.base.LabelTheme

/** Re-invokes the blog post composable with the captured arguments. */
class BlogPostComposableLambda(
    private val blogPost: BlogPost,
    private val ratio: Double?,
    private val textSize: Float,
    private val theme: LabelTheme,
    private val secondaryTheme: LabelTheme,
    private val onAction: (Any?) -> Unit,
    private val flags: Int,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {

    /**
     * The int parameter is ignored; only the captured changed value is forwarded.
     */
    override operator fun invoke(composer: Composer?, int: Int) {
        // flags or 1 sets bit 0 of the mask, so flags 6 becomes 7 and 7 stays 7.
        kotlin.jvm.internal.p_2.f(
            blogPost,
            ratio,
            textSize,
            theme,
            secondaryTheme,
            onAction,
            composer,
            flags or 1,
            changed
        )
    }
}
