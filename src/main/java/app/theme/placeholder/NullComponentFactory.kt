package app.theme.placeholder

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import s1.c_2

/**
 * Provider whose every member returns null, so callers get no component, drawable or color and
 * must handle the absent value. All parameters are ignored.
 */
class NullComponentFactory : ResourceProvider {

    @Composable
    override fun itemComponent(): c_2? = null

    @Composable
    override fun swatchComponent(): c_2? = null

    @Composable
    override fun textComponent(style: ProductCellTheme?): c_2? = null

    @Composable
    override fun footerComponent(): c_2? = null

    @Composable
    override fun overlayComponent(): c_2? = null

    @Composable
    override fun cellComponent(theme: ProductCellTheme?): c_2? = null

    @Composable
    override fun shadowComponent(): c_2? = null

    @Composable
    override fun orientationComponent(orientation: ProductCardOrientation): c_2? = null

    @Composable
    override fun cardComponent(): c_2? = null

    @Composable
    override fun sliderComponent(): c_2? = null

    @Composable
    override fun spacerComponent(): c_2? = null

    @Composable
    override fun priceComponent(): c_2? = null

    @Composable
    override fun headerComponent(text: String?): c_2? = null

    @Composable
    override fun dateComponent(): c_2? = null

    @Composable
    override fun labelComponent(): c_2? = null

    @Composable
    override fun ribbonComponent(): c_2? = null

    @Composable
    override fun dividerComponent(title: String?): c_2? = null

    @Composable
    override fun tagComponent(): c_2? = null

    /**
     * Unlike the other components, this one returns Int?, still null here.
     */
    @Composable
    override fun ratingComponent(borderStyleEnabled: Boolean): Int? = null

    @Composable
    override fun badgeComponent(): c_2? = null

    @Composable
    override fun topComponent(): c_2? = null

    @Composable
    override fun stockComponent(borderStyleEnabled: Boolean, style: ProductCellTheme?): c_2? = null

    @Composable
    override fun buttonComponent(): c_2? = null

    @Composable
    override fun iconComponent(name: String?): c_2? = null

    @Composable
    override fun imageComponent(): c_2? = null

    @Composable
    override fun summaryComponent(): c_2? = null

    /**
     * A null fallback color means no color is supplied at all, not a default one.
     */
    override fun fallbackColor(): Int? = null

    /**
     * Drawables are null whether or not borderStyleEnabled is set.
     */
    override fun borderDrawable(borderStyleEnabled: Boolean): Drawable? = null

    override fun emptyDrawable(): Drawable? = null

    override fun backgroundDrawable(): Drawable? = null

    override fun placeholderDrawable(borderStyleEnabled: Boolean): Drawable? = null

    override fun overlayDrawable(borderStyleEnabled: Boolean): Drawable? = null

    override fun shadowDrawable(borderStyleEnabled: Boolean): Drawable? = null

}
