package app.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color as AndroidColor
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.FragmentActivity

/** The activity that [context] belongs to, unwrapping context wrappers; null when there is none. */
fun findActivity(context: Context): FragmentActivity? {
    var current: Context? = context
    while (current is ContextWrapper) {
        if (current is FragmentActivity) return current
        current = current.baseContext
    }
    return null
}

/** A dialog with a title, a message and an OK button that closes it. */
fun Activity.showSimpleDialog(@StringRes title: Int, @StringRes message: Int) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}

/** Runs [onTap] when the element is tapped. */
fun Modifier.tappable(onTap: () -> Unit): Modifier = clickable(onClick = onTap)

/** Paints the theme's background colour ("#RRGGBB", "#AARRGGBB" or without the "#") behind the element; no colour leaves it as is. */
fun Modifier.withBackground(hexColor: String?): Modifier {
    if (hexColor.isNullOrBlank()) return this
    val hex = if (hexColor.startsWith("#")) hexColor else "#$hexColor"
    return background(Color(AndroidColor.parseColor(hex)))
}

/** A composition local whose value, where no provider sets one, comes from [defaultFactory]. */
fun <T> composeKeyOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = compositionLocalOf(defaultFactory = defaultFactory)
