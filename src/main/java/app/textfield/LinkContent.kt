/*
 * Keeps a fixed argument set, including a CacheDataSource.Factory and a nullable LinkConfig. On
 * invoke it passes every value in constructor order to p_2.E0, with the supplied composer placed
 * before the flags.
 */
package app.textfield

import com.dorravex.model.theme.base.LinkConfig
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.p_2
import app.compose.j_2

class LinkContent(
    private val modifier: Modifier,
    private val text: String,
    private val firstOption: Boolean,
    private val secondOption: Boolean,
    private val thirdOption: Boolean,
    private val imageLoader: CacheDataSource.Factory,
    private val fourthOption: Boolean,
    private val linkConfig: LinkConfig?,
    private val onClick: (LinkConfig) -> Unit,
    private val onLongClick: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (j_2, Int) -> Unit {
    /**
     * The changed argument is ignored. changedFlags goes out with bit 0 forced on, so 8 becomes 9.
     */
    override fun invoke(
        composer: j_2,
        changed: Int,
    ) = p_2.E0(
        modifier,
        text,
        firstOption,
        secondOption,
        thirdOption,
        imageLoader,
        fourthOption,
        linkConfig,
        onClick,
        onLongClick,
        composer,
        changedFlags or 1,
        defaultFlags
    )
}
