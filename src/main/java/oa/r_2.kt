package oa

import com.facebook.AccessToken

/** The current Facebook access token (d) and whether it is active (f), under their shrunk names. */
object r_2 {
    @JvmStatic
    fun d(): AccessToken? = AccessToken.getCurrentAccessToken()

    @JvmStatic
    fun f(): Boolean = AccessToken.isCurrentAccessTokenActive()
}
