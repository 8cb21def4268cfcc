/*
 * Shows the concierge page in Compose. It resolves the concierge theme for the configured style
 * through VennStyles once in onCreate, then passes that theme, which may be null, to ConciergePage
 * along with this activity.
 */
package com.dorravex.android.ui

import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.homepage.ConciergeTheme
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui4.HiltActivityBase

@AndroidEntryPoint
class ConciergeActivity : HiltActivityBase(1) {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject lateinit var preferences: VennSharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = ComposeView(this)
        val theme: ConciergeTheme? = VennStyles.getTheme(
            vennConfig.theme.conciergeTheme,
            vennConfig.style,
            ScreenConfigurations.Concierge
        ).theme
        view.setContent {
            ConciergePage(theme, this@ConciergeActivity)
        }
        setContentView(view)
    }

}
