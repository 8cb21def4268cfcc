package app.di

import android.content.Context
import com.dorravex.kaiia.R

/**
 * Settings of the installed app: the backend it talks to (res/values/start.xml, base_url) and
 * the channel its notifications are posted on.
 */
class AppConstants(val context: Context) {
    val baseUrl: String
        get() = context.getString(R.string.base_url)

    fun getNotificationChannelID(): String = context.getString(R.string.notification_channel_id)
}
