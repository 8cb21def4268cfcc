package notification

import com.facebook.internal.Validate

/** Argument checks of the Facebook SDK's dialogs: a null or empty value throws, naming the argument. */
object ArgumentValidator {
    @JvmStatic
    fun requireNonEmpty(value: String?, name: String): String = Validate.notNullOrEmpty(value, name)
}
