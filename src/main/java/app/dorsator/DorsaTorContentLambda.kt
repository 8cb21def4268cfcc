/*
 * Stores the arguments of one composable call in generic slots plus a variant number, and replays
 * that call when invoked with a Composer. Each constructor fixes the variant and places its
 * parameters into the slots where render later reads them, so a constructor and its render branch
 * must change together. Invocation goes straight to render. Render casts every slot back to the
 * type its target expects and passes the captured changed mask with its lowest bit set, along with
 * the captured defaults.
 */
package app.dorsator

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import com.dorravex.android.ui.dorsator.DorsaTorViewModel
import com.dorravex.model.api.Category
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import app.product2.ButtonLinker
import app.product2.VennConfig
import content.ViewStateScreen
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.p_2
import app.navigation.Router
import app.product.cell3.ProductListener
import productcell.ProductCell
import screens.BasketWishlistScreen
import settings.ScreenSettings
import state.ContentViewState

/**
 * Restart callback shared by several composables; [variant] selects which one is invoked again
 * with the captured arguments.
 */
class DorsaTorContentLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Chooses the render branch: 0, 1 and 2 map to fixed calls, and any other value falls through
     * to ProductCell.
     */
    val variant: Int
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val arg4: Any?
    val arg5: Any?
    val flag: Boolean
    /**
     * Slots arg6 to arg8 are positional, and their meaning depends on variant; for example, arg7
     * is a separator theme for variant 2 but an action for variant 1.
     */
    val arg6: Any?
    val arg7: Any?
    val arg8: Any?
    val changed: Int
    /**
     * Passed through unchanged as the defaults argument of every target call.
     */
    val defaults: Int

    /**
     * This is the only constructor that takes variant directly, so variant 0 and variants 3 or
     * higher are created only through it.
     */
    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        arg5: Any?,
        flag: Boolean,
        arg6: Any?,
        arg7: Function<*>?,
        arg8: Function<*>?,
        changed: Int,
        defaults: Int,
        variant: Int,
    ) : super(2) {
        this.variant = variant
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
        this.arg5 = arg5
        this.flag = flag
        this.arg6 = arg6
        this.arg7 = arg7
        this.arg8 = arg8
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Builds variant 2, keeping the slot order of the p_2.Z call, with the separator theme in arg7
     * and the category in arg8.
     */
    constructor(
        modifier: Modifier?,
        listTheme: ListTheme?,
        labelTheme: LabelTheme?,
        firstList: List<*>?,
        callback: Function1<*, *>?,
        secondList: List<*>?,
        flag: Boolean,
        separatorTheme: ListSeparatorTheme?,
        category: Category?,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        variant = 2
        arg1 = modifier
        arg2 = listTheme
        arg3 = labelTheme
        arg4 = firstList
        arg5 = callback
        arg6 = secondList
        this.flag = flag
        arg7 = separatorTheme
        arg8 = category
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Builds variant 1. buttonLinker goes into arg5 and router into arg2 because ViewStateScreen
     * takes the linker second and render reads it from arg5.
     */
    constructor(
        state: ContentViewState?,
        buttonLinker: ButtonLinker?,
        router: Router?,
        flag: Boolean,
        firstCallback: Function1<*, *>?,
        secondCallback: Function1<*, *>?,
        settings: ScreenSettings?,
        firstAction: Function0<*>?,
        secondAction: Function0<*>?,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        variant = 1
        arg1 = state
        arg5 = buttonLinker
        arg2 = router
        this.flag = flag
        arg3 = firstCallback
        arg4 = secondCallback
        arg6 = settings
        arg7 = firstAction
        arg8 = secondAction
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Slot values are cast without checks, so a slot holding the wrong type for its variant fails
     * with ClassCastException only when the call is replayed, not at construction. updateChanged
     * is ignored and the captured changed mask is used instead with its lowest bit set, so a
     * stored 6 is passed as 7.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun render(composer: Composer, updateChanged: Int) {
        when (variant) {
            0 -> BasketWishlistScreen(
                arg1 as DorsaTorViewModel,
                arg2 as Tab2?,
                arg3 as VennConfig,
                arg4 as FragmentManager,
                arg5 as ButtonLinker,
                flag,
                arg6 as Boolean?,
                arg7 as () -> Unit,
                arg8 as () -> Unit,
                composer,
                changed or 1,
                defaults,
            )
            1 -> ViewStateScreen(
                arg1 as ContentViewState,
                arg5 as ButtonLinker,
                arg2 as Router,
                flag,
                arg3 as (Any?) -> Unit,
                arg4 as (Any?) -> Unit,
                arg6 as ScreenSettings,
                arg7 as () -> Unit,
                arg8 as () -> Unit,
                composer,
                changed or 1,
                defaults,
            )
            // The list slots are cast to List<Nothing>, which succeeds for any list because
            // element types are not checked at runtime.
            2 -> p_2.Z(
                arg1 as Modifier,
                arg2 as ListTheme,
                arg3 as LabelTheme?,
                arg4 as List<Nothing>,
                arg5 as (Any?) -> Unit,
                arg6 as List<Nothing>,
                flag,
                arg7 as ListSeparatorTheme,
                arg8 as Category?,
                composer,
                changed or 1,
                defaults,
            )
            else -> ProductCell(
                arg1 as Modifier,
                arg2 as ProductState,
                arg3 as ProductListener,
                arg4 as ProductCellOptions,
                arg5 as ProductCellTheme,
                flag,
                arg6 as List<Nothing>,
                arg7 as (Any?, Any?) -> Unit,
                arg8 as (Any?) -> Unit,
                composer,
                changed or 1,
                defaults,
            )
        }
    }

    /**
     * Lets this object serve wherever a (Composer, Int) -> Unit callback is expected.
     */
    override fun invoke(composer: Composer, updateChanged: Int) {
        render(composer, updateChanged)
    }
}
