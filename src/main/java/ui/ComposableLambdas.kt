package ui

import android.widget.EditText

/** Text helpers of the search bar: an edit text's current text, empty when it has none. */
object ComposableLambdas {
    @JvmStatic
    fun textString(editText: EditText): String = editText.text?.toString() ?: ""
}
