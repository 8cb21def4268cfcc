package composables

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Text sizing of the quantity picker's label: uniform auto-size between two sizes. */
object ProductBadgeComposables {
    /** Lets [textView] shrink from [maxSize] down to [minSize] in steps of [step], sizes in [unit] (TypedValue). */
    fun setUniformAutoSize(textView: TextView, minSize: Int, maxSize: Int, step: Int, unit: Int) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, minSize, maxSize, step, unit)
    }
}
