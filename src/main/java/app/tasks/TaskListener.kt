package app.tasks

import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Kind 5: the in-app review request of a finished checkout page ([request] from [manager]); once
 * Play answers with a review flow, the flow is shown over [host]'s activity.
 */
class TaskListener(
    private val request: Task<ReviewInfo>,
    private val manager: ReviewManager,
    private val host: Fragment,
    private val kind: Int,
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        val activity = host.activity ?: return
        if (request.isSuccessful) manager.launchReviewFlow(activity, request.result)
    }
}
