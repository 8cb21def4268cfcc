/*
 * Handles the GDPR consent dialog buttons. Action 0 stores a consent with all four flags true and
 * turns analytics on, while any other action stores only the first flag true and turns analytics
 * off. Both branches save the consent before touching analytics and then dismiss the dialog.
 */
package app.ui4

import android.content.DialogInterface
import app.analytics3.AppsFlyerAnalytics
import app.di.InfoConfigRepository2
import app.prefs.PreferenceStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorravex.android.ui.MainActivity
import com.dorravex.model.shared.GdprConsent

class GdprConsentClickListener(
    private val activity: MainActivity,
    private val action: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (action) {
            0 -> {
                val preferences = activity.vennSharedPreferences
                val gdprConsent =
                    GdprConsent(true, true, true, true)
                (preferences as PreferenceStore).saveGdprConsent(gdprConsent)
                val context = activity.vennConfig
                val appsFlyerConfig = (context as InfoConfigRepository2).infoConfig.appsFlyerConfig
                // AppsFlyer starts with consent only when the config carries an AppsFlyer section,
                // but Firebase collection is enabled either way.
                if (appsFlyerConfig != null) {
                    AppsFlyerAnalytics.initAppsFlyer(activity, true)
                }
                FirebaseAnalytics.getInstance(activity).setAnalyticsCollectionEnabled(true)
                di.dismiss()

                return
            }

            else -> {
                val preferences = activity.vennSharedPreferences
                val gdprConsent =
                    GdprConsent(true, false, false, false)
                (preferences as PreferenceStore).saveGdprConsent(gdprConsent)
                // Runs whatever the config holds.
                AppsFlyerAnalytics.initAppsFlyer(activity, false)
                FirebaseAnalytics.getInstance(activity).setAnalyticsCollectionEnabled(false)
                di.dismiss()
                return
            }
        }
    }
}
