package sb

import com.facebook.AccessToken

/** The Facebook access token's companion under its shrunk name (t). */
object a_2 {
    @JvmField
    val t: AccessToken.Companion = AccessToken.Companion
}
