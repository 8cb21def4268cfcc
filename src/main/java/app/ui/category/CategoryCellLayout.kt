/*
 * Lays out a category cell inside a constraint layout scope, in two modes. Each run saves the
 * scope's helper hash, resets the scope and creates fresh references. It then constrains each
 * child against them and calls onRecompose if the hash has changed. Mode 0 places an optional
 * clipped picture and a label constrained by CategoryConstraints mode 0. When the theme has an
 * icon, it also places a chevron pinned by CategoryEndConstraints. Other modes pass a picture
 * modifier and a label modifier, the label using CategoryConstraints mode 1, to
 * CornerTagComposables.cellContent.
 */
package app.ui.category

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.Composer
import app.compose.ComposerImpl
import app.lambdas.LambdaDispatcher
import app.ui.layout.IconComposables
import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ListCellTheme
import constraint.ConstrainScope
import constraint.LayoutScope
import graphics.Palette
import imaging.ScaleModes
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.p_2
import remember.RememberHelpers
import shapes.CornerShapes
import slots.Slots
import support.ComposeSupport
import datacenter.CornerTagComposables
import theme.ThemeComposables
import ui.ModifierCompanion
import unit.Direction

/**
 * Constraint layout content of a category cell. Mode 0 places the image, label and an
 * optional chevron icon; any other mode places the image and the label only.
 */
class CategoryCellLayout(
    @JvmField val scope: LayoutScope,
    @JvmField val onRecompose: Function0<*>,
    @JvmField val category: Category,
    @JvmField val theme: ListCellTheme?,
    @JvmField val mode: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    fun renderContent(composer: Composer, changed: Int) {
        val modifier = ModifierCompanion.instance
        val onRecompose = this.onRecompose
        val category = this.category
        val scope = this.scope
        when (mode) {
            0 -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The hash is read before reset, so the end of this branch can tell whether
                // building the constraints changed it.
                val previousHash = scope.helpersHash
                scope.reset()
                // References are taken in a fixed order: picture, label, icon. The label
                // constraints refer to the picture reference even when no picture is drawn.
                val refs = scope.createRefs()
                val imageRef = refs.first()
                val labelRef = refs.second()
                val iconRef = refs.third()
                val image = category.image
                val impl = composer as ComposerImpl
                // The optional picture gets its own group, which is closed below whether or not a
                // picture was emitted.
                impl.startGroup(-1571987463)
                val theme = this.theme
                if (image != null) {
                    var imageModifier = modifier.fillMaxHeight(1.0f)
                    if (image.url.isEmpty()) {
                        // An empty url keeps the image in the layout, with 0 passed to width
                        // instead of a width.
                        imageModifier = imageModifier.width(0f.dp)
                    } else {
                        // The category's own width wins over the theme's image width.
                        val sized = if (image.width != null) {
                            // A width of 72.9 is truncated to 72 and becomes 72 dp. When neither
                            // the category nor the theme has a width, the height-filling modifier
                            // is kept.
                            image.width?.let { imageModifier.width(it.toInt().toFloat().dp) }
                        } else {
                            theme?.image?.width?.let { imageModifier.width(it.toInt().toFloat().dp) }
                        }
                        if (sized != null) {
                            imageModifier = sized
                        }
                    }
                    // The picture's constraints come from LambdaDispatcher with mode 17. The
                    // result is clipped to corners rounded by 4 before loading.
                    val clipped = LayoutScope.constrainAs(imageModifier, imageRef, LambdaDispatcher(image, 17))
                        .clip(CornerShapes.rounded(4))
                    ComposeSupport.remoteImage(
                        clipped, image.url, false, ScaleModes.crop, theme?.image, impl, 35840, 4
                    )
                }
                impl.endGroup(false)
                val name = category.name
                // Here the border is replaced by a default-constructed BorderStyle, not
                // BorderStyle.empty as in the cell content.
                val labelTheme = theme?.label?.copy(border = BorderStyle())
                ThemeComposables.label(
                    LayoutScope.constrainAs(modifier, labelRef, CategoryConstraints(category, imageRef, 0)),
                    null, 0, 0, name, labelTheme, null, null, null, null,
                    false, 0, null, false, null, impl, 262144, 6, 31694
                )
                if (theme?.icon != null) {
                    val painter = p_2.p2(com.dorravex.kaiia.R.drawable.ic_chevron_right, impl)
                    val icon = theme.icon
                    // The tint is the theme icon colour passed through p_2.h1 with a fixed
                    // fallback. It is Palette.defaultTint when the icon or its colour is null.
                    val tint = icon?.color?.let {
                        Color(p_2.h1(-7829368, it)).value.toLong()
                    } ?: Palette.defaultTint
                    // The chevron is mirrored for right-to-left layouts.
                    val rotation = if (impl.consume(androidx.compose.ui.platform.d1_2.k) != Direction.Ltr) 180.0f else 0.0f
                    // The chevron is 18 dp with 16 dp end padding, rotated by the 0 or 180 degrees
                    // chosen above.
                    IconComposables.icon(
                        painter, null,
                        LayoutScope.constrainAs(
                            Modifier.rotate(rotation).padding(end = 16f.dp).size(18f.dp),
                            iconRef,
                            CategoryEndConstraints
                        ),
                        tint, impl, 56, 0
                    )
                }
                // onRecompose runs only when building the constraints changed the helper hash. An
                // identical constraint set leaves it uncalled.
                if (scope.helpersHash != previousHash) {
                    onRecompose.invoke()
                }
            }

            else -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Same save, reset and create order as mode 0, with only two references.
                val previousHash = scope.helpersHash
                scope.reset()
                val refs = scope.createRefs()
                val imageRef = refs.first()
                val labelRef = refs.second()
                val impl = composer as ComposerImpl
                impl.startGroup(1157296644)
                val refChanged = impl.changed(labelRef)
                val slot = impl.nextSlot()
                // The picture constraint is remembered per label reference. It is rebuilt when
                // labelRef changed or the slot is still empty; otherwise the stored value is
                // reused and cast back to a constraint function.
                val imageConstraints = if (refChanged || slot == Slots.empty) {
                    RememberHelpers.rememberConstraint(labelRef, 17, impl)
                } else {
                    slot
                }
                impl.endGroup(false)
                // The picture and label modifiers are passed separately, so cellContent draws both
                // children against their own references.
                CornerTagComposables.cellContent(
                    LayoutScope.constrainAs(modifier, imageRef, imageConstraints as Function1<ConstrainScope, Unit>),
                    LayoutScope.constrainAs(modifier, labelRef, CategoryConstraints(category, imageRef, 1)),
                    this.category,
                    theme,
                    impl,
                    4608
                )
                if (scope.helpersHash != previousHash) {
                    onRecompose.invoke()
                }
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        renderContent(composer, changed)
    }
}
