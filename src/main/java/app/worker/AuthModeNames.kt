package app.worker

/**
 * The login-flow kind of ShopifyGraphCallState (1 LOGIN, 2 PHONE_LOGIN, 3 SIGNUP, 4 FORGOT_PASSWORD,
 * 5 PHONE_SIGNUP) by name, for its toString: the same names WorkUtils.kt's describeAuthMode gives,
 * standing on their own since that file merges many unrelated helpers and is not in the build.
 */
object WorkUtils {
    @JvmStatic
    fun describeAuthMode(i: Int): String = when (i) {
        1 -> "LOGIN"
        2 -> "PHONE_LOGIN"
        3 -> "SIGNUP"
        4 -> "FORGOT_PASSWORD"
        5 -> "PHONE_SIGNUP"
        else -> "null"
    }
}
