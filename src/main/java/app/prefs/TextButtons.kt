package app.prefs

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.LinearLayout
import app.navigation.DimensionUtils
import com.google.android.material.button.MaterialButton
import com.dorravex.kaiia.R

/**
 * The icon button builder of [SentryUtils]' companion, standing on its own: SentryUtils merges
 * many shrunk library roles and stays out of the build, while the product card only needs this.
 * Callers import it as `app.prefs.TextButtons as SentryUtils`.
 */
object TextButtons {

    @JvmStatic fun createTextButton(context: Context, icon: Drawable?) = MaterialButton(
        context, null, R.attr.borderlessButtonStyle
    ).apply {
        // Padding, minimum width and icon padding are zeroed so the button takes only its 40dp
        // square.
        setPadding(0, 0, 0, 0)
        minWidth = 0
        iconPadding = 0
        iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        setIcon(icon)
        // A null tint keeps the icon's own colors.
        iconTint = null

        // resolveAttribute fills resourceId in this TypedValue with the theme's selectable
        // background.
        TypedValue().apply {
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true)
            setBackgroundResource(resourceId)
        }
        // An icon size of 0 makes the button use the drawable's intrinsic size.
        iconSize = 0
        layoutParams = LinearLayout.LayoutParams(DimensionUtils.dpToPx(40), DimensionUtils.dpToPx(40))
    }
}
