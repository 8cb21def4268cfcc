/*
 * Holds small standalone helpers: string builders that join text with numbers or objects, view
 * state codes for fragment view changes, and inset getters that pick a primary or secondary
 * source. The state codes connect three functions: computeFinalState maps a view to a code,
 * applyVisibility applies a code to a view, and getVisibilityName names a code. The builder
 * helpers differ mainly in whether they return the StringBuilder, for more appends, or its
 * finished String.
 */
package unnamed

import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.m1_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.insets.InsetSource
import com.dorravex.model.theme.base.LabelTheme
import java.util.Arrays
import xz.z_2

fun buildWithLong(prefix: String, value: Long, suffix: String): StringBuilder {
    val sb = StringBuilder(prefix)
    sb.append(value)
    sb.append(suffix)
    return sb
}

fun concatTwo(first: String, second: String): StringBuilder {
    val sb = StringBuilder()
    sb.append(first)
    sb.append(second)
    return sb
}

fun concatThree(first: String, second: String, third: String): StringBuilder {
    val sb = StringBuilder(first)
    sb.append(second)
    sb.append(third)
    return sb
}

/**
 * Builds a z_2 from the name and count, calls l on it with the element name and flag, then returns
 * it.
 */
fun createWithFlag(name: String, elementsCount: Int, elementName: String, isOptional: Boolean): z_2 =
    z_2(name, elementsCount).apply { l(elementName, isOptional) }

/**
 * Only bit is passed on; name is not read.
 */
fun getBooleanChecked(flag: ky.b, bit: Int, name: String): Boolean =
    flag.c(bit)

/**
 * extras is not passed on; the factory's one-argument create builds the model.
 */
fun <T : m1_2> createViewModel(factory: ViewModelProvider.Factory, modelClass: Class<T>, extras: u4.e_2): T =
    factory.create(modelClass)

// State codes: 1 removed, 2 visible, 3 gone, 4 invisible.
fun applyVisibility(
    state: Int,
    view: View,
) {
    // Code 0 throws NullPointerException; other codes outside 1 to 4 match no branch and do
    // nothing.
    if (state == 0) {
        throw NullPointerException()
    }
    when (state) {
        1 -> {
            // A view with no parent is left as is, so removing a detached view is a no-op.
            val container = view.parent as ViewGroup?
                ?: return
            if (FragmentManager.I(Log.VERBOSE)) {
                Log.v(
                    "FragmentManager",
                    "SpecialEffectsController: Removing view " + view + " from container "
                            + container
                )
            }
            container.removeView(view)
        }
        2 -> {
            if (FragmentManager.I(Log.VERBOSE)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to VISIBLE")
            }
            view.visibility = View.VISIBLE
        }
        3 -> {
            if (FragmentManager.I(Log.VERBOSE)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to GONE")
            }
            view.visibility = View.GONE
        }
        4 -> {
            if (FragmentManager.I(Log.VERBOSE)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to INVISIBLE")
            }
            view.visibility = View.INVISIBLE
        }
    }
}

/**
 * Any value other than the three View constants throws, for example View.GONE gives 3 but 5 throws
 * IllegalArgumentException.
 */
fun mapVisibilityToState(visibility: Int): Int {
    return when (visibility) {
        View.VISIBLE -> 2
        View.INVISIBLE -> 4
        View.GONE -> 3
        else -> throw IllegalArgumentException("Unknown visibility $visibility")
    }
}

fun computeFinalState(view: View): Int {
    val alpha = view.alpha
    // A fully transparent VISIBLE view counts as code 4; alpha 0 with VISIBLE gives 4, while alpha
    // 0.5 with VISIBLE gives 2.
    return if (alpha == 0f && view.visibility == View.VISIBLE) {
        4
    } else {
        mapVisibilityToState(view.visibility)
    }
}

/**
 * Appends the value of A() to the caller's builder, changing it in place, and returns the whole
 * content.
 */
fun RecyclerView.appendRecyclerState(sb: StringBuilder): String {
    sb.append(A())
    return sb.toString()
}

fun concatWithInt(prefix: String, num: Int, suffix: String): String {
    val sb = StringBuilder(prefix)
    sb.append(num)
    sb.append(suffix)
    return sb.toString()
}

fun concatWithTwoInts(first: String, second: Int, third: String, fourth: Int, fifth: String): String {
    val sb = StringBuilder(first)
    sb.append(second)
    sb.append(third)
    sb.append(fourth)
    sb.append(fifth)
    return sb.toString()
}

fun concatWithLong(first: String, second: Long): String {
    val sb = StringBuilder(first)
    sb.append(second)
    return sb.toString()
}

fun concatWithUri(prefix: String, uri: Uri?): String {
    val sb = StringBuilder(prefix)
    sb.append(uri)
    return sb.toString()
}

fun concatWithFragment(first: String, second: Fragment?, third: String): String {
    val sb = StringBuilder(first)
    sb.append(second)
    sb.append(third)
    return sb.toString()
}

fun concatWithClass(first: String, second: Class<*>?): String {
    val sb = StringBuilder(first)
    sb.append(second)
    return sb.toString()
}

fun concatStrings(a: String, b: String): String = a + b

fun concatThreeStrings(a: String, b: String, c: String): String = a + b + c

/**
 * The append helpers change the builder passed in and return all its content, including anything
 * appended before.
 */
fun appendLong(sb: StringBuilder, number: Long, suffix: String): String {
    sb.append(number)
    sb.append(suffix)
    return sb.toString()
}

/**
 * A null theme, or a null list below, is appended as the text null.
 */
fun appendTheme(sb: StringBuilder, theme: LabelTheme?, suffix: Char): String {
    sb.append(theme)
    sb.append(suffix)
    return sb.toString()
}

fun appendTwoStrings(sb: StringBuilder, first: String, second: String): String {
    sb.append(first)
    sb.append(second)
    return sb.toString()
}

fun appendList(sb: StringBuilder, list: List<*>?, suffix: Char): String {
    sb.append(list)
    sb.append(suffix)
    return sb.toString()
}

fun appendBoolean(sb: StringBuilder, flag: Boolean, suffix: String): String {
    sb.append(flag)
    sb.append(suffix)
    return sb.toString()
}

/**
 * Only the first count args reach the format; a count above the array size pads with nulls via
 * copyOf, and message is not read.
 */
fun formatArgs(args: Array<Any?>, count: Int, format: String, message: String): String =
    String.format(format, *Arrays.copyOf(args, count))

fun newBuilderWith(initial: String): StringBuilder {
    val sb = StringBuilder()
    sb.append(initial)
    return sb
}

fun concatWithIntAndString(prefix: String, num: Int, suffix: String): StringBuilder {
    val sb = StringBuilder(prefix)
    sb.append(num)
    sb.append(suffix)
    return sb
}

/**
 * Returns for null and throws ClassCastException for any non-null value.
 */
fun requireNull(obj: Any?) {
    if (obj != null) throw ClassCastException()
}

/**
 * Codes outside 1 to 3, including 0, give the text null instead of throwing.
 */
fun getOperationTypeName(i: Int): String = when (i) {
    1 -> "NONE"
    2 -> "ADDING"
    3 -> "REMOVING"
    else -> "null"
}

// Names the state codes used by applyVisibility.
fun getVisibilityName(visibility: Int): String = when (visibility) {
    1 -> "REMOVED"
    2 -> "VISIBLE"
    3 -> "GONE"
    4 -> "INVISIBLE"
    else -> "null"
}

/**
 * Each of the four inset getters reads the same side from the primary source when isPrimary is
 * true, otherwise from the secondary.
 */
fun getLeftInset(a: InsetSource): Int = if (a.isPrimary()) {
    a.primary().left()
} else {
    a.secondary().left()
}

fun getTopInset(a: InsetSource): Int = if (a.isPrimary()) {
    a.primary().top()
} else {
    a.secondary().top()
}

fun getRightInset(a: InsetSource): Int = if (a.isPrimary()) {
    a.primary().right()
} else {
    a.secondary().right()
}

fun getBottomInset(a: InsetSource): Int = if (a.isPrimary()) {
    a.primary().bottom()
} else {
    a.secondary().bottom()
}

/**
 * Int addition wraps on overflow without an error.
 */
fun sumFour(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d
