/*
 * Listens to sensor readings and turns each one into a force in units of g. When that force
 * exceeds 2.3, the holder's settings flag j is set and v0.g.a() also holds, it submits one
 * background task for the holder's app id. The shared flag c_2.g is set before submitting, so
 * later shakes start no further task while it stays true.
 */
package app.analytics6

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.dordavel.channel.plugin.android.activity.chat.viewholder.a_2
import notification.y_2
import kotlin.math.pow
import kotlin.math.sqrt
import sb.a0_2
import sb.v0

class ShakeDetector : SensorEventListener {
    var holder: a_2? = null

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        // With no holder attached, every reading is ignored.
        val holder = this.holder ?: return

        // Square root of the summed squared axis values, each divided by standard gravity; e.g.
        // (0, 0, 9.81) gives about 1.0, and (15, 15, 15) gives about 2.65, which passes the
        // threshold.
        val force = sqrt(
            (sensorEvent.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
                .pow(2.0) + (sensorEvent.values[1] / SensorManager.GRAVITY_EARTH).toDouble().pow(
                2.0
            ) + (sensorEvent.values[2] / SensorManager.GRAVITY_EARTH).toDouble().pow(2.0)
        )

        if (force > FORCE_THRESHOLD) {
            val settings = holder.b as y_2?
            val appId = holder.c as String
            val isEnabledForApp = settings != null && settings.j

            v0.c()
            val isEnabled = v0.g.a()

            // c_2.g is never cleared here, so only the first qualifying shake submits a task.
            if (isEnabledForApp && isEnabled && !c_2.g) {
                c_2.g = true
                a0_2.c()
                    .execute(androidx.activity.b(appId, 24))
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    companion object {
        private const val FORCE_THRESHOLD = 2.3
    }
}
