package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal

/** The shrunk names of the Android composition locals: [a] the configuration, [b] the context, [f] the host view. */
object n0_2 {
    @JvmField val a: ProvidableCompositionLocal<Configuration> = LocalConfiguration
    @JvmField val b: ProvidableCompositionLocal<Context> = LocalContext
    @JvmField val f: ProvidableCompositionLocal<View> = LocalView
}
