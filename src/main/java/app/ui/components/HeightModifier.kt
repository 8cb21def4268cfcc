/*
 * Sizes a module's Modifier from a variant number and the module's configured height. Most
 * variants set a fixed dp height from moduleConfig.height, either with a fallback that differs by
 * variant or with a non-null assertion. Variant 4 sets a width instead of a height, and some
 * variants derive the height from the screen width. The function reads composition locals, so it
 * must be called from composable code.
 */
package app.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.ui.cells.ComposableLambdas
import app.ui.grid.GridStyleUtils
import app.theme.style.BodyStyleHolder
import app.theme.style.TitleStyleHolder
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.theme.plp.ProductCellTheme

/**
 * variant selects the branch in conditionalHeight; any value outside 0 to 16 takes the
 * screen-width branch.
 */
class HeightModifier(
    val moduleConfig: ModuleConfig,
    val variant: Int
) {
    @Composable
    fun Modifier.conditionalHeight(): Modifier {
        // Worked fallbacks when height is null: variant 1 gives 300.dp, variant 12 gives 100.dp
        // and variant 5 gives 0.dp.
        return when (variant) {
            1 ->
                this.height(
                    (moduleConfig.height ?: 300).dp)
            2 ->
                this.height(
                    (moduleConfig.height ?: 300).dp)
            // Without a configured height the width falls back to 180 dp; the casts to ThemeConfig
            // and ProductCellTheme throw ClassCastException if the locals hold other types.
            4 -> {
                // Width taken from the product cell grid theme when a height is configured
                this.width(
                    (if (moduleConfig.height != null) {
                        ComposableLambdas.cellWidth(
                            (BodyStyleHolder.bodyStyle.current as ThemeConfig).productCellGridTheme[
                                GridStyleUtils.productGridStyles(
                                    TitleStyleHolder.titleStyle.current
                                )
                            ] as ProductCellTheme,
                            moduleConfig.height ?: 180,
                            0
                        )
                    } else {
                        180f
                    }).dp
                )
            }
            5 ->
                this.height(
                    (moduleConfig.height?.toFloat() ?: 0f).dp
                )
            // Variants 6, 9, 10, 11, 13, 14 and 16 use !! and throw NullPointerException when
            // height is null.
            6 ->
                this.height(
                    moduleConfig.height!!.toFloat().dp
                )
            // Height is heightMultiplier (default 1.0) times the screen width in dp; for example
            // 0.5 on a 400 dp-wide screen gives 200.dp.
            7 ->
                this.height(
                    ((moduleConfig.heightMultiplier ?: 1.0) * LocalConfiguration.current.screenWidthDp)
                        .toFloat().dp
                )
            8 -> this.height(
                (moduleConfig.height ?: 300).dp
            )
            9 ->
                this.height(moduleConfig.height!!.dp)
            10 ->
                this.height(moduleConfig.height!!.dp)
            11 ->
                this.height(moduleConfig.height!!.dp)
            12 ->
                this.height(
                    (moduleConfig.height ?: 100).dp
                )
            13 ->
                this.height(moduleConfig.height!!.dp)
            14 ->
                this.height(moduleConfig.height!!.dp)
            15 ->
                this.height(
                    ((moduleConfig.heightMultiplier ?: 1.0) * LocalConfiguration.current.screenWidthDp)
                        .toFloat().dp
                )
            16 ->
                this.height(moduleConfig.height!!.dp)
            0 -> this.height(
                (moduleConfig.height ?: 300).dp
            )
            3 -> this.height(
                (moduleConfig.height ?: 300).dp
            )
            else 
            ->
                this.height(
                    ((moduleConfig.heightMultiplier ?: 1.0) * LocalConfiguration.current.screenWidthDp)
                        .toFloat().dp
                )
        }
    }
}
