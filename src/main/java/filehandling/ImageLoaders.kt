package filehandling

import android.content.Context
import app.product2.DispatcherProvider
import okhttp3.OkHttpClient

/**
 * The file handler FileHandlerViewModel is built with: the HTTP client, context and dispatchers
 * the graph hands it (app/di/SwitchingProvider.kt, view model 16). Nothing calls into it yet.
 */
class ImageLoaders(
    val okHttpClient: OkHttpClient,
    val context: Context,
    val dispatcherProvider: DispatcherProvider,
)
