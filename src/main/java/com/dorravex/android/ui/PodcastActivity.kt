/*
 * Screen activity that shows PodcastScaffold in Compose and reports its screen name as
 * "Streaming". The scaffold gets a lambda that reads the locale from the injected config each time
 * it is called, not a value fixed at creation.
 */
package com.dorravex.android.ui

import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import app.product2.VennConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import screens.ScreenActivity

@AndroidEntryPoint
class PodcastActivity : ScreenActivity() {

    @Inject
    lateinit var vennConfig: VennConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent {
                PodcastScaffold { vennConfig.locale }
            }
        })
    }

    override fun getScreenName(): String {
        return "Streaming"
    }
}
