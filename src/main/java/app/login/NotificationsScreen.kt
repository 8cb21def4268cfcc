/*
 * Builds the notifications onboarding screen from its theme in one column and sends both buttons
 * through the same steps: record the choice in the preference store, then run an onboarding
 * navigation action. The allow path may first show the system permission dialog. That dialog's
 * result callback runs the same forward step, so each tap leads to exactly one navigation
 * whichever branch runs.
 */
package app.login

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.prefs.PreferenceStore
import app.ui.components.ThemedLabel
import app.ui.compose.UrlImage
import com.dorravex.model.theme.notifaction.NotificationsTheme

/**
 * The onboarding step that asks for push notifications: the theme's image, header, bullet points
 * and body, then the allow and disallow buttons. Either button marks the notifications handled
 * (the flag NotificationsFragment.onResume reads) and moves on; allow first asks the system for
 * the notification permission where the platform has one.
 */
@Composable
fun NotificationsScreen(theme: NotificationsTheme, fragment: NotificationsFragment) {
    val moveOn = OnBoardingNavigationAction(fragment, 0)
    // The launcher is registered during composition. Its callback ignores the grant result, so a
    // refused permission moves on just like a granted one.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        moveOn()
    }
    // The cast reaches the flag-setting method. Both buttons call this before navigating, so the
    // flag is saved even if the permission dialog is dismissed.
    fun handled() = (fragment.vennSharedPreferences as PreferenceStore).markNotificationsManaged()
    Column(
        Modifier.fillMaxSize().background(Color(kotlin.jvm.internal.p_2.i1(theme.backgroundColor?.color))).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        theme.headerImage?.url?.let { UrlImage(Modifier.fillMaxWidth(), it) }
        theme.headerText?.let { ThemedLabel(it.text.orEmpty(), it, singleLine = false) }
        theme.image?.url?.let { UrlImage(Modifier.fillMaxWidth(), it) }
        theme.bulletPoints.forEach { ThemedLabel(it.text.orEmpty(), it, singleLine = false) }
        theme.bodyText?.let { ThemedLabel(it.text.orEmpty(), it, singleLine = false) }
        // Falls back to fixed text when the theme has no allow button. The button theme passed to
        // ThemedLabel may then be null.
        ThemedLabel(theme.allowButton?.text ?: "Allow", theme.allowButton, Modifier.fillMaxWidth()) {
            handled()
            // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions there
            // is nothing to ask for, so the step moves on directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permission.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                moveOn()
            }
        }
        ThemedLabel(theme.disallowButton?.text ?: "Not now", theme.disallowButton, Modifier.fillMaxWidth()) {
            handled()
            OnBoardingNavigationAction(fragment, 1).invoke()
        }
    }
}
