/*
 * Immutable data class grouping an app-enabled flag with seven typed settings objects; equals,
 * hashCode, copy and toString are generated from all eight properties.
 */
package config

import androidx.recyclerview.widget.k_2
import app.analytics7.EventFilterConfig
import app.background.RetryTimer
import app.ui.layout.RttConfig
import exif.ExifOrientation
import imageloading.ImageLoaders
import request.RequestModel

data class RemoteConfig(
    val isAppEnabled: Boolean,
    val moduleStatus: ImageLoaders,
    val dataTrackingConfig: EventFilterConfig,
    val analyticsConfig: k_2,
    val pushConfig: RetryTimer,
    val logConfig: ExifOrientation,
    val rttConfig: RttConfig,
    val inAppConfig: RequestModel
)
