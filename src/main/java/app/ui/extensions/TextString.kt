package app.ui.extensions

import android.widget.TextView

/** The text a field holds, as a plain string ("" when it holds none). */
fun TextView.textString(): String = text?.toString().orEmpty()
