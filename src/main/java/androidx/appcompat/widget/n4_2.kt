package androidx.appcompat.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent

/**
 * A share intent under construction (R8 name kept, as its caller uses it): the state of a share
 * sheet builder whose caller reads and writes the fields itself. [b] the context the chooser is
 * started from, [c] the ACTION_SEND intent naming the calling package and activity, [d] the
 * chooser title, [e]/[f]/[g] the to/cc/bcc addresses and [h] the streams not yet added to [c].
 * [kind] 1 is the plain text share of the app's own link handler.
 */
class n4_2(context: Context, val kind: Int) {
    @JvmField var b: Any? = context
    @JvmField var c: Any? = Intent(Intent.ACTION_SEND)
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null

    init {
        val intent = c as Intent
        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.packageName)
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
        var base: Context? = context
        while (base is ContextWrapper && base !is Activity) base = base.baseContext
        (base as? Activity)?.componentName?.let {
            intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", it)
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", it)
        }
    }

    /** Adds [values] to the intent's string array extra [extra], after any it already holds. */
    fun a(extra: String, values: ArrayList<String>) {
        val intent = c as Intent
        val current = intent.getStringArrayExtra(extra) ?: emptyArray()
        intent.putExtra(extra, current + values.toTypedArray())
    }
}
