package injection

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import coil.Coil
import coil.request.ImageRequest
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.homepage.HomepageThemeNavLogo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import java.util.concurrent.ExecutorService

/**
 * View, dialog and preference helpers shared by the screens. Lists are kept in the preferences as
 * string sets, so readers that take the raw set (getStringSet) see the same values.
 */
object ViewUtils {
    /** The executor of the push-token work, shut down when the app goes to the background. */
    @JvmField
    var executor: ExecutorService? = null

    // Preferences

    @JvmStatic
    fun putString(preferences: SharedPreferences, key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun saveString(preferences: SharedPreferences, key: String, value: String?) = putString(preferences, key, value)

    @JvmStatic
    fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun putBooleanValue(preferences: SharedPreferences, key: String, value: Boolean) = putBoolean(preferences, key, value)

    @JvmStatic
    fun getStringList(preferences: SharedPreferences, key: String): List<String> =
        preferences.getStringSet(key, null)?.toList() ?: emptyList()

    @JvmStatic
    fun putStringList(preferences: SharedPreferences, key: String, values: List<String>) {
        preferences.edit().putStringSet(key, LinkedHashSet(values)).apply()
    }

    @JvmStatic
    fun putList(preferences: SharedPreferences, key: String, values: List<*>) =
        putStringList(preferences, key, values.map { it.toString() })

    // Views

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun isVisible(view: View, visible: Boolean) = setVisible(view, visible)

    /** Hides the view but keeps its space, so the views beside it stay in place. */
    @JvmStatic
    fun setVisibilityWithPlaceholder(view: View, visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.INVISIBLE
    }

    /** Enables the group with all its children, and shows it only while enabled. */
    @JvmStatic
    fun setEnabledState(view: View, enabled: Boolean) {
        setEnabledTree(view, enabled)
        setVisible(view, enabled)
    }

    private fun setEnabledTree(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) setEnabledTree(view.getChildAt(index), enabled)
        }
    }

    @JvmStatic
    fun setHeight(height: Int, view: View) {
        val params = view.layoutParams
        if (params == null) {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        } else {
            params.height = height
            view.layoutParams = params
        }
    }

    @JvmStatic
    fun setViewHeight(height: Int, view: View) = setHeight(height, view)

    /** Shows the expandable content of a row, or collapses it away. */
    @JvmStatic
    fun setExpanded(view: View, expanded: Boolean) = setVisible(view, expanded)

    @JvmStatic
    fun setSpaceHeight(height: Int, view: View) = setHeight(height, view)

    /**
     * Makes the child's height its width times the multiplier (1.5 gives a 2:3 portrait cell). A
     * null or non-positive multiplier leaves the layout as it is.
     */
    @JvmStatic
    fun applyHeightMultiplier(layout: ConstraintLayout, childId: Int, multiplier: Double?) {
        if (multiplier == null || multiplier <= 0.0) return
        val set = ConstraintSet()
        set.clone(layout)
        set.setDimensionRatio(childId, "H,1:$multiplier")
        set.applyTo(layout)
    }

    /** The same, for the configuration's Float multipliers. */
    @JvmStatic
    fun applyHeightMultiplier(layout: ConstraintLayout, childId: Int, multiplier: Float) =
        applyHeightMultiplier(layout, childId, multiplier.toDouble())

    @JvmStatic
    fun setHeightMultiplier(layout: ConstraintLayout, childId: Int, multiplier: Double?) =
        applyHeightMultiplier(layout, childId, multiplier)

    @JvmStatic
    fun constrainHeightMultiplier(layout: ConstraintLayout, childId: Int, multiplier: Double?) =
        applyHeightMultiplier(layout, childId, multiplier)

    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)

    /** The scope of the view's lifecycle owner, or a main scope while it is not attached. */
    @JvmStatic
    fun scopeFor(view: View): CoroutineScope = view.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()

    // Dialogs

    @JvmStatic
    fun showMessageDialog(fragment: Fragment, titleRes: Int, messageRes: Int) {
        val context = fragment.context ?: return
        showMessageDialog(context, titleRes, messageRes)
    }

    @JvmStatic
    fun showMessageDialog(activity: Activity, titleRes: Int, messageRes: Int) =
        showMessageDialog(activity as Context, titleRes, messageRes)

    private fun showMessageDialog(context: Context, titleRes: Int, messageRes: Int) {
        AlertDialog.Builder(context)
            .setTitle(titleRes)
            .setMessage(messageRes)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    @JvmStatic
    fun showErrorAlert(fragment: Fragment, titleRes: Int, messageRes: Int) = showMessageDialog(fragment, titleRes, messageRes)

    // Borders of themed Compose elements

    /** The configured border: one outline when it sets no single edge, else the edges it sets. */
    @JvmStatic
    fun styledBorder(modifier: Modifier, style: BorderStyle?): Modifier = when {
        style == null -> modifier
        style.useRoot() -> withBorder(modifier, style)
        else -> withBorderLine(modifier, style)
    }

    @JvmStatic
    fun applyBorder(modifier: Modifier, style: BorderStyle?): Modifier = styledBorder(modifier, style)

    /** An outline of the style's width (dp) and colour, with its corner radius on every corner. */
    @JvmStatic
    fun withBorder(modifier: Modifier, style: BorderStyle?): Modifier {
        if (style == null || style.width == 0) return modifier
        return modifier.border(style.width.dp, composeColor(style.color), RoundedCornerShape(style.cornerRadius.dp))
    }

    /** A line on each edge that the style sets. */
    @JvmStatic
    fun withBorderLine(modifier: Modifier, style: BorderStyle?): Modifier {
        if (style == null) return modifier
        val withStart = edgeLine(modifier, style.start) { _, height -> Offset(0f, 0f) to Offset(0f, height) }
        return endBorder(bottomBorder(topBorder(withStart, style.top), style.bottom), style.end)
    }

    @JvmStatic
    fun topBorder(modifier: Modifier, edge: BorderStyle?): Modifier =
        edgeLine(modifier, edge) { width, _ -> Offset(0f, 0f) to Offset(width, 0f) }

    @JvmStatic
    fun bottomBorder(modifier: Modifier, edge: BorderStyle?): Modifier =
        edgeLine(modifier, edge) { width, height -> Offset(0f, height) to Offset(width, height) }

    @JvmStatic
    fun endBorder(modifier: Modifier, edge: BorderStyle?): Modifier =
        edgeLine(modifier, edge) { width, height -> Offset(width, 0f) to Offset(width, height) }

    /** Like the start edge of ConditionalBorderModifier, the edge's width is the stroke width in pixels. */
    private fun edgeLine(modifier: Modifier, edge: BorderStyle?, ends: (Float, Float) -> Pair<Offset, Offset>): Modifier {
        if (edge == null || edge.width == 0) return modifier
        val color = composeColor(edge.color)
        return modifier.drawBehind {
            val (start, end) = ends(size.width, size.height)
            drawLine(color = color, start = start, end = end, strokeWidth = edge.width.toFloat())
        }
    }

    private fun composeColor(hex: String): Color =
        try {
            Color(android.graphics.Color.parseColor(hex))
        } catch (e: IllegalArgumentException) {
            Color.Transparent
        }

    // Images

    /** Shows the homepage's configured navigation-bar logo in [imageView], loaded by Coil. */
    @JvmStatic
    fun loadLogo(logo: HomepageThemeNavLogo, imageView: ImageView) {
        val request = ImageRequest.Builder(imageView.context).data(logo.url).target(imageView).build()
        Coil.imageLoader(imageView.context).enqueue(request)
    }

    // Product page modules

    /**
     * A product page module drawn for [productState]: a variation selector (single-variation or
     * options selector) shows one button a variation, the chosen one ([productVariationState])
     * outlined; a sold-out one can be chosen only where the module's Android attributes allow it, and
     * a lone variation is hidden where they say so. A tap hands the variation to [variationSelected].
     * Other modules draw nothing here.
     */
    @Composable
    fun ModuleView(
        moduleConfig: ModuleConfig,
        productState: ProductState?,
        productVariationState: ProductVariationState?,
        updateWidth: () -> Unit,
        variationSelected: (ProductVariationState) -> Unit,
        baseUrlChanged: (ProductState) -> Unit,
    ) {
        if (productState == null) return
        if (moduleConfig.moduleType != ModuleType.VSingleVariationSelector && moduleConfig.moduleType != ModuleType.VOptionsSelector) return
        val attributes = moduleConfig.androidAttributesConfig
        if (productState.variations.size == 1 && attributes.hideSingleVariationOption) return
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(productState.variations) { variation ->
                val selected = variation.id == productVariationState?.id
                OutlinedButton(
                    onClick = { variationSelected(variation) },
                    enabled = variation.isInStock || attributes.allowSelectingOutOfStock,
                    border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) Color.Black else Color.LightGray),
                ) { Text(variation.name) }
            }
        }
    }
}
