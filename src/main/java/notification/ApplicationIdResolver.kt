package notification

import android.content.Context
import com.facebook.internal.Utility

/** The Facebook application id that the app's manifest metadata names, or null. */
object ApplicationIdResolver {
    @JvmStatic
    fun getApplicationId(context: Context): String? = Utility.getMetadataApplicationId(context)
}
