/*
 * Draws a product cell's image area in a ConstraintLayout. When swipe is enabled it shows a pager
 * of images; otherwise it shows the first image alone. On the listing screen, previous and next
 * buttons can be overlaid at the left and right edges. The caller owns pagerState, the fling
 * behaviour and the nudge offset, and the buttons scroll that same pagerState that swipes use.
 */
package app.product.cell3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ImageSwipeConfig
import com.dorravex.model.theme.product.ProductCellOptions
import kotlinx.coroutines.launch
import app.prefs.ScreenOrigin
import ui.noRippleClickable

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductCellContent(
  screenType: ScreenOrigin,
  config: ProductCellOptions,
  state: ProductState,
  swipeConfig: ImageSwipeConfig?,
  pagerState: PagerState,
  flingBehavior: SnapFlingBehavior,
  images: List<String>,
  imageOffset: State<Float>,
  imageContent: @Composable (Modifier, String) -> Unit,
) {
  // Scope tied to this composition; tap handlers use it to run the suspending page animations.
  val scope = rememberCoroutineScope()
  ConstraintLayout {
    val (imageRef, previousRef, nextRef) = createRefs()
    // The paging buttons span the middle of the cell, between these two guidelines.
    val topGuideline = createGuidelineFromTop(0.15f)
    val bottomGuideline = createGuidelineFromTop(0.85f)
    Column(modifier = Modifier.constrainAs(imageRef, ConstrainToParentBounds)) {
      if (config.isSwipeImageEnabled) {
        HorizontalPager(state = pagerState, flingBehavior = flingBehavior) { page ->
          val nudged = swipeConfig?.useNudge == true && state.isFirstProductInList && screenType == ScreenOrigin.PLP
          imageContent(
            if (nudged) Modifier.offset(x = imageOffset.value.dp) else Modifier,
            images[page],
          )
        }
      } else {
        // An empty list passes an empty string instead of calling first(), which would throw.
        imageContent(Modifier, if (images.isNotEmpty()) images.first() else "")
      }
    }
    // Buttons appear only on the listing screen, with a non-null swipe config that enables them.
    if (swipeConfig != null && swipeConfig.usePagingButtons && screenType == ScreenOrigin.PLP) {
      // remember keyed on the guidelines keeps the same ConstrainAnchors object across
      // recompositions.
      Column(
        modifier = Modifier
          .constrainAs(
            previousRef,
            remember(topGuideline, bottomGuideline) { ConstrainAnchors(topGuideline, bottomGuideline, 0) },
          )
          .noRippleClickable {
            // Unlike the next button, no bound is applied here; on page 0 the arrow is hidden
            // below, while the Column stays in place.
            scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
          },
        verticalArrangement = Arrangement.Center,
      ) {
        AnimatedVisibility(visible = pagerState.currentPage != 0) {
          PagingButton(swipeConfig, isNext = false)
        }
      }
      Column(
        modifier = Modifier
          .constrainAs(
            nextRef,
            remember(topGuideline, bottomGuideline) { ConstrainAnchors(topGuideline, bottomGuideline, 1) },
          )
          .noRippleClickable {
            scope.launch {
              // Capped at the last index: with 3 images on page 2, the target 3 becomes 2.
              pagerState.animateScrollToPage((pagerState.currentPage + 1).coerceAtMost(images.lastIndex))
            }
          },
        verticalArrangement = Arrangement.Center,
      ) {
        // The arrow fades out on the last page.
        AnimatedVisibility(visible = pagerState.currentPage != images.lastIndex) {
          PagingButton(swipeConfig, isNext = true)
        }
      }
    }
  }
}
