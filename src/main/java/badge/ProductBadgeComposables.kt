package badge

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Text sizing of the toolbar badges: the basket count shrinks to fit its circle. */
object ProductBadgeComposables {
    /** Lets [textView] shrink from [maxSize] down to [minSize] in steps of [step], sizes in [unit] (TypedValue). */
    @JvmStatic
    fun setAutoSizeUniform(textView: TextView, minSize: Int, maxSize: Int, step: Int, unit: Int) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, minSize, maxSize, step, unit)
    }
}
