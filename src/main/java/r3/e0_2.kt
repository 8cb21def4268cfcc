package r3

import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * The notification builder under its shrunk name: b cuts a text to the length the platform keeps
 * (5120 characters).
 */
open class e0_2(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        @JvmStatic
        fun b(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_CHARSEQUENCE_LENGTH) text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else text
    }
}
