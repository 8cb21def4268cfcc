package appstate

import android.annotation.SuppressLint
import android.content.Context

/**
 * The application-context holder the app's system-service helpers read (service discovery's
 * registry among them). context() is the running application's context, asked of the framework
 * when first needed; names holds the service names registered through the app (nothing in this
 * build registers one).
 */
object AppContext {
    @JvmField
    val names: MutableSet<String> = mutableSetOf()

    @Volatile
    private var application: Context? = null

    @JvmStatic
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun context(): Context = application ?: synchronized(this) {
        application ?: (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.also { application = it }
    }
}
