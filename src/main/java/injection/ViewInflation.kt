package injection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.product2.VennConfig
import com.dorravex.model.config.CategoryMenuItem

/** Inflates a layout into this parent without attaching it (as adapters create their rows). */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)

/**
 * The logo of a brand row: the image the app config names for this brand's category id, else the
 * item's own image.
 */
fun CategoryMenuItem.brandLogoUrl(vennConfig: VennConfig): String =
    vennConfig.appConfig().categoryImages[id]?.takeIf { it.isNotEmpty() } ?: image
