package utils

import android.os.Bundle
import java.security.MessageDigest

/** Helpers of the push core (vendored push core). */
object CoreUtils {
    /** A shallow copy of the bundle. */
    @JvmStatic
    fun copyBundle(bundle: Bundle): Bundle = Bundle(bundle)

    /** The SHA-1 digest of the text's UTF-8 bytes, as lower-case hex. */
    @JvmStatic
    fun getSha1ForString(text: String): String =
        MessageDigest.getInstance("SHA-1").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
