package app.lifecycle

import android.content.Context

/** Told when the app goes to the background. */
interface AppBackgroundListener {
    fun onAppBackground(context: Context)
}
