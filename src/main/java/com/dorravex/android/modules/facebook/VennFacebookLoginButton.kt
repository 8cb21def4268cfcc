/*
 * Custom frame layout that decides once, while it is constructed, whether to inflate a Facebook
 * login button, based on the injected analytics plugins. When it does, the button asks only for
 * the email permission; otherwise the layout stays empty.
 */
package com.dorravex.android.modules.facebook

import android.content.Context
import android.util.AttributeSet
import com.facebook.login.widget.LoginButton
import com.dorravex.kaiia.R
import javax.inject.Inject
import login.FacebookLoginPlugin
import app.view.inject.InjectableFrameLayout
import app.analytics.AnalyticsPlugins

class VennFacebookLoginButton(context: Context, attrs: AttributeSet?) :
    InjectableFrameLayout(context, attrs, 0, 0, 0) {

    @Inject
    lateinit var loginPlugins: AnalyticsPlugins

    /**
     * The init block reads loginPlugins, so the field must already be set by the superclass
     * constructor; otherwise the lateinit read throws UninitializedPropertyAccessException.
     */
    init {
        // The Facebook button is only shown when a Facebook plugin with an app id is configured
        val facebookAnalytics = loginPlugins.plugins.firstOrNull {
            it is FacebookLoginPlugin && it.appId.isNotEmpty()
        }
        if (null != facebookAnalytics) {
            inflate(context, R.layout.venn_facebook_login_button, this)
            findViewById<LoginButton>(R.id.facebookLoginButton).apply {
                permissions = listOf("email")
            }
        }
    }

}
