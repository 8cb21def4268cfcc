package com.dorravex.android.ui

import android.app.Application
import android.content.Context
import app.di.AppComponent
import app.di.InfoConfigRepository2
import com.dorravex.android.ui.startscreen.ui.OnboardingActivity
import com.dorravex.model.shared.defaultJson
import com.dorravex.ui.basket.AppSandboxTestRunner
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// From the program's start: a store config with first-install onboarding pages. The main
// screen's launch route opens the onboarding carousel once; "Next" pages through it and closes it
// after the last page, and it is marked done so that later launches skip it.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class FirstInstallOnboardingTest {

    @Test
    fun theCarouselOpensOnceAndPagesToItsEnd() {
        val app = AppLaunch.startApp()
        val intent = AppLaunch.splashToMain(app)
        val config = (app.provideValue() as AppComponent).configProvider.get() as InfoConfigRepository2
        val info = defaultJson.parseToJsonElement(config.infoConfigFileCache.read()).jsonObject
        val onboarding = defaultJson.parseToJsonElement(
            """{"nextButton": {"text": "Next"}, "skipButton": {"text": "Skip"}, "onboardingPages": [
                {"titleLabel": {"text": "New in every week"}}, {"titleLabel": {"text": "Free returns"}}]}"""
        )
        config.infoConfigFileCache.save(JsonObject(info + ("firstInstallOnboardingTheme" to onboarding)))
        config.reset()

        val main = AppLaunch.build(MainActivity::class.java, app, intent).setup().get()
        val started = AppLaunch.waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(OnboardingActivity::class.java.name, started.component?.className)
        val carousel = AppLaunch.build(OnboardingActivity::class.java, app, started).setup().get()
        AppLaunch.waitFor { ComposeTexts.texts(carousel).takeIf { "New in every week" in it } }
        ComposeTexts.click(carousel, "Next")
        AppLaunch.waitFor { ComposeTexts.texts(carousel).takeIf { "Free returns" in it } }
        ComposeTexts.click(carousel, "Next")
        assertTrue(carousel.isFinishing)

        // Done once: the flag the main screen's next launch reads is stored.
        assertTrue(app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).getBoolean("onboardingDone", false))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppLaunch.startBackend()

        @AfterClass
        @JvmStatic
        fun removeKeyStore() = AppLaunch.removeKeyStore()
    }
}
