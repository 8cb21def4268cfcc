/*
 * Holds the preferences store, VennConfig and MainApplication together in one immutable value.
 */
package app.di

import app.product2.VennConfig
import app.product2.VennSharedPreferences
import com.dorravex.android.application.MainApplication

class PushDependencies(val vennSharedPreferences: VennSharedPreferences, val vennConfig: VennConfig, val mainApplication: MainApplication)
