/*
 * Shows onboarding by hosting a Compose view whose content is EURStartMenuView, and reports
 * "Onboarding" as its screen name.
 */
package com.dorravex.android.ui.startscreen.ui

import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import app.product2.VennConfig
import app.ui4.ActivityInjectorBase

class OnboardingActivity : ActivityInjectorBase(10) {

    internal lateinit var vennConfig: VennConfig

    override fun getScreenName(): String
        = "Onboarding"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = ComposeView(this).apply {
            setContent {
                EURStartMenuView()
            }
        }

        // Makes the Compose view the activity's whole content.
        setContentView(view)
    }

}
