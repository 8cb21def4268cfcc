/*
 * Collects unrelated helpers in one singleton object: shared constant arrays and a sentinel, a
 * signing-certificate SHA-1 lookup, bit packing of two floats, small flow builders, and Compose
 * screens for a category picker, a date row and a pager dot indicator. The file annotation
 * suppresses visibility errors for the whole file. None of the functions share mutable state. The
 * only per-object state is the pooling holder, which is cached on each View through its tag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.basket.util

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.dorravex.kaiia.R.id as ViewId
import com.dorravex.model.api.filter.KnownSortOrderId
import com.dorravex.model.config.StorePasswordTheme
import app.filter3.ProductFilterOptions
import app.shop.plp.CategoryFragmentOpener
import app.shop.plp.PlpContainerFactory
import app.ui.compose3.ImagePager
import app.ui.interop.ProvideFactoryContent
import app.ui.pooling.ComposePoolingContainerCallback2
import app.common.PackageInfoProvider
import app.common.ThemedText
import app.navigation.Router
import app.sdk.core.SdkRepositoryFactory
import app.sdk.model.SdkInstance
import app.sdk.model.ConfigSnapshot
import app.result.BlogPostsResult
import app.result.BlogPostsSuccess
import app.result.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.internal.Symbol
import java.lang.Float.floatToIntBits
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object BasketUtils {

    @JvmField
    val motionPhotoTimestampKeys = arrayOf(
        "Camera:MotionPhotoPresentationTimestampUs",
        "GCamera:MotionPhotoPresentationTimestampUs",
        "Camera:MicroVideoPresentationTimestampUs",
        "GCamera:MicroVideoPresentationTimestampUs"
    )
    /**
     * Holds the same key name with and without the "G" prefix, so a lookup can try both spellings.
     */
    @JvmField
    val microVideoOffsetKeys = arrayOf(
        "Camera:MicroVideoOffset",
        "GCamera:MicroVideoOffset"
    )
    /**
     * A named sentinel object that callers can compare by identity to mark a missing state, as
     * distinct from null.
     */
    @JvmField
    val noneState = Symbol("NONE")
    /**
     * A shared zero-length array, so callers that need an empty result do not allocate a new one.
     */
    @JvmField
    val EMPTY_INT_ARRAY = IntArray(0)
    /**
     * Values never decrease from start to end, so a larger index never gives a smaller step.
     */
    @JvmField
    val paddingSteps = intArrayOf(
        4,
        6,
        6,
        8,
        8,
        8,
        8,
        8,
        8,
        10,
        10,
        10,
        10,
        10,
        10,
        10,
        10,
        10,
        10,
        10,
        10,
        10,
        10,
        12,
        12,
        12,
        12,
        12,
        12,
        12,
        12,
        12,
        12
    )

    /**
     * Returns the SHA-1 of the package's signing certificate. It returns null when the package has
     * no signatures or has more than one, so a multi-signer package is never hashed. A missing
     * package throws NameNotFoundException from the lookup.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageSha1(context: Context, packageName: String): ByteArray? {
        val jointkeynullable = PackageInfoProvider.of(context).getPackageInfo(PackageManager.GET_SIGNATURES, packageName)
        val sigarrnullable = jointkeynullable.signatures ?: return null
        if (sigarrnullable.size != 1) {
            return null
        }

        // the digest lookup is tried twice before giving up
        var md: MessageDigest? = null
        for (i in 0 until 2) {
            try {
                md = MessageDigest.getInstance("SHA1")
                if (md != null) break
            } catch (e: NoSuchAlgorithmException) {
            }
        }
        if (md == null) return null

        // A SHA-1 digest is always 20 bytes, taken over the encoded bytes of the single signature.
        return md.digest(sigarrnullable[0].toByteArray())
    }

    /**
     * Hands every argument to CategoryFragmentOpener and renders it through PlpContainerFactory.
     * Without an override, the grid uses 2 columns.
     */
    @Composable
    fun ShowCategoryPicker(
        modifier: Modifier = Modifier,
        fragmentManager: FragmentManager,
        categoryId: String,
        columnCount: Int = 2,
        router: Router,
        useSmartLayout: Boolean
    ) {
        ProvideFactoryContent(
            PlpContainerFactory,
            modifier,
            CategoryFragmentOpener(
                useSmartLayout,
                fragmentManager,
                categoryId,
                columnCount,
                router
            )
        )
    }

    /**
     * Creates the holder lazily and stores it in the view's tag. Every later call for the same
     * View then returns that same instance.
     */
    internal fun getPoolingContainerHolder(containerView: View):
        ComposePoolingContainerCallback2.PoolingContainerHolder {
        var holder = containerView.getTag(
            ViewId.pooling_container_listener_holder_tag
        ) as ComposePoolingContainerCallback2.PoolingContainerHolder?
        if (holder == null) {
            holder = ComposePoolingContainerCallback2
                .PoolingContainerHolder()
            containerView.setTag(
                ViewId.pooling_container_listener_holder_tag,
                holder
            )
        }
        return holder
    }

    // packs the bits of the first float into the high and the second into the low 32 bits
    fun packFloats(
        val1: Float,
        val2: Float
    ): Long {
        // The low half is masked because toLong sign-extends. For -1f, the bits 0xBF800000 would
        // otherwise become 0xFFFFFFFFBF800000 and overwrite the high float. packFloats(1f, 2f)
        // gives 0x3F80000040000000.
        return (floatToIntBits(val1).toLong() shl 32) or (floatToIntBits(val2).toLong() and 0xFFFFFFFFL)
    }

    /**
     * Builds a repository for the given instance on every call and returns its current config
     * snapshot.
     */
    fun getSdkComponent(context: Context, sdkInstance: SdkInstance): ConfigSnapshot {
        return SdkRepositoryFactory.getRepository(context, sdkInstance).getConfigSnapshot()
    }

    /**
     * return selected sort order or the default, recommended, if selection not present
     */
    fun ProductFilterOptions.getSelectedSortOrder(): String {
        // Only the first value of the first filter group is read. If any link in that chain is
        // null or empty, the result falls through to the RECOMMENDED id.
        var selSortOrder: String? = null
        val firstfiltgroupnullable = filterGroups.firstOrNull()
        if (firstfiltgroupnullable != null) {
            val firstfiltvalnullable = firstfiltgroupnullable.values?.firstOrNull()
            if (firstfiltvalnullable != null) {
                val firstfiltoptnullable = firstfiltvalnullable.value
                if (firstfiltoptnullable != null) {
                    selSortOrder = firstfiltoptnullable.value()
                }
            }
        }
        return selSortOrder ?: KnownSortOrderId.RECOMMENDED.value
    }

    @Composable
    fun ShowDateRow(
        modifier: Modifier,
        dateStr: String,
        timestamp: Long,
        theme: StorePasswordTheme
    ) {

        // The timestamp is shown as its raw Long digits above the date string. No date formatting
        // is applied to it.
        Column(modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally) {
            ThemedText(text = timestamp.toString(),
                style = theme.dateElement,
                textAlign = TextAlign.Center)
            ThemedText(text = dateStr,
                style = theme.dateTitle,
                textAlign = TextAlign.Center)
        }

    }

    /**
     * Unwraps the payload of a success and returns null for a failure. A successful result with
     * null data therefore looks the same as a failure.
     */
    internal fun BlogPostsResult.getResultValue(): Any? {
        return when (this) {
            is BlogPostsSuccess -> data
            is Failure -> null
        }
    }

    /**
     * Cold flow: each collector gets the same receiver emitted once, and then the flow completes.
     */
    fun BlogPostsResult.asFlow(): Flow<BlogPostsResult> {
        return flow { emit(this@asFlow) }
    }

    @Composable
    fun ShowPagerIndicator(
        pagerState: ImagePager,
        modifier: Modifier = Modifier,
        activeColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
        inactiveColor: Color = activeColor.copy(alpha = ContentAlpha.disabled),
        indicatorWidth: Dp = 8.dp,
        indicatorHeight: Dp = indicatorWidth,
        spacing: Dp = 8.dp,
        indicatorShape: Shape = CircleShape
    ) {
        // Both layers share one Box aligned at CenterStart. The active dot therefore starts on top
        // of the first inactive dot and slides right over the others.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.CenterStart) {
                Row(horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically) {

                repeat(pagerState.pageCount) {
                    Box(modifier = Modifier
                        .size(width = indicatorWidth, height = indicatorHeight)
                        .background(inactiveColor, indicatorShape))
                }
            }

            Box(
                modifier = Modifier
                    .offset {
                        // The fractional page offset makes the active dot move smoothly during a
                        // swipe instead of jumping between dots.
                        val pageOffset =
                            pagerState.currentPage.toFloat() + pagerState.currentPageOffset

                        // One step equals dot width plus spacing. With the 8.dp defaults, page 2
                        // at offset 0.5 gives 2.5 × 16dp = 40dp. That value is converted to pixels
                        // and truncated by toInt.
                        val current_dp_x = indicatorWidth + spacing

                        val offsetX = pageOffset * current_dp_x.toPx()

                        IntOffset(
                            x = offsetX.toInt(),
                            y = 0,
                        )
                    }
                    .size(width = indicatorWidth, height = indicatorHeight)
                    .background(activeColor, indicatorShape)
            )

        }

    }

    /**
     * Emits the value once per collection. The empty onStart block adds no emission.
     */
    fun <T> flowOfValue(value: T): Flow<T> {
        return flow { emit(value) }
            .onStart { }
    }

}
