package androidx.appcompat.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent

/**
 * A share intent under construction: the state of a share sheet builder whose caller reads and
 * writes the fields itself. [context] the context the chooser is started from, [intent] the
 * ACTION_SEND intent naming the calling package and activity, [chooserTitle] the chooser title,
 * [toAddresses]/[ccAddresses]/[bccAddresses] the to/cc/bcc addresses and [streams] the streams
 * not yet added to [intent].
 * [kind] 1 is the plain text share of the app's own link handler.
 */
class ShareIntentBuilder(context: Context, val kind: Int) {
    @JvmField var context: Any? = context
    @JvmField var intent: Any? = Intent(Intent.ACTION_SEND)
    @JvmField var chooserTitle: Any? = null
    @JvmField var toAddresses: Any? = null
    @JvmField var ccAddresses: Any? = null
    @JvmField var bccAddresses: Any? = null
    @JvmField var streams: Any? = null

    init {
        val intent = this.intent as Intent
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
    fun combineArrayExtra(extra: String, values: ArrayList<String>) {
        val intent = this.intent as Intent
        val current = intent.getStringArrayExtra(extra) ?: emptyArray()
        intent.putExtra(extra, current + values.toTypedArray())
    }
}
