package phone

import android.content.Context
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/** The phone number parser and validator (libphonenumber), built with the app's metadata assets. */
object PhoneUtils {
    @JvmStatic
    fun getInstance(context: Context): PhoneNumberUtil = PhoneNumberUtil.createInstance(context)
}
