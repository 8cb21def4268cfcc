// Stand-in for the MoEngage push SDK's remind-later dialog (the SDK is not served by any registry):
// it offers the times the push's remind-later action names (its arguments' "remindLater" JSON:
// remindAfterHours, and remindTomorrowAt as an hour of tomorrow) and tells its tracker the chosen
// number of hours from now, or that it was cancelled.
package com.moengage.pushbase.internal.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.moengage.pushbase.activities.PushClickDialogTracker
import org.json.JSONObject
import java.util.Calendar

class LaterDialogFragment : DialogFragment() {
    private var tracker: PushClickDialogTracker? = null

    fun setItemSelected(tracker: PushClickDialogTracker) {
        this.tracker = tracker
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val payload = JSONObject(arguments?.getString("remindLater") ?: "{}")
        val labels = mutableListOf<String>()
        val hours = mutableListOf<Int>()
        val after = payload.optInt("remindAfterHours", -1)
        if (after > 0) {
            labels.add("In $after hours")
            hours.add(after)
        }
        val tomorrowAt = payload.optInt("remindTomorrowAt", -1)
        if (tomorrowAt in 0..23) {
            labels.add(String.format("Tomorrow at %02d:00", tomorrowAt))
            hours.add(24 - Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + tomorrowAt)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle("Remind me later")
            .setItems(labels.toTypedArray()) { _, which -> tracker?.onItemSelected(hours[which]) }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        tracker?.onDialogCancelled()
    }
}
