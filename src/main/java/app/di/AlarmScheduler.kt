/*
 * Looks up the system AlarmManager from the given context once, at construction.
 */
package app.di

import android.app.AlarmManager
import android.content.Context

class AlarmScheduler(
    val context: Context,
    val appConstants: AppConstants
) {
    val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
}
