/*
 * Runs a one-time swipe hint for a product cell. After a one-second pause it sets the shared
 * offset to -35, then resets it to 0 after 150 ms.
 */
package app.product.cell3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ImageSwipeConfig
import kotlinx.coroutines.delay
import app.prefs.ScreenOrigin

@Composable
fun NudgeAnimationCoroutine(
  screenType: ScreenOrigin,
  imageTranslationX: MutableFloatState,
  config: ImageSwipeConfig?,
  state: ProductState,
) {
  // Briefly shifts the first image on the listing page to hint that it can be swiped.
  LaunchedEffect(key1 = screenType) {
    // A null config counts as disabled. The effect is keyed only on screenType, so later changes
    // to config or state do not rerun it.
    if (config?.useNudge != true || !state.isFirstProductInList) return@LaunchedEffect
    if (screenType != ScreenOrigin.PLP) return@LaunchedEffect

    delay(1000)
    imageTranslationX.floatValue = -35f
    delay(150)
    imageTranslationX.floatValue = 0f
  }
}
