package extensions

import android.widget.EditText

/** The field's text as a String; "" when it holds none. */
fun EditText.textValue(): String = text?.toString().orEmpty()
