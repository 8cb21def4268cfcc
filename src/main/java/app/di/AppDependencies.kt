package app.di

import app.product2.VennConfig
import app.product2.VennSharedPreferences
import com.dorravex.android.application.MainApplication

/**
 * Generic class to contain all top level dependencies
 */
class AppDependencies(
    val vennSharedPreferences: VennSharedPreferences,
    val vennConfig: VennConfig,
    val mainApplication: MainApplication
)
