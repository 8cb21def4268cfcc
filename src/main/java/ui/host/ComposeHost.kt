/*
 * Puts a composable into an activity's content root. When the first child of android.R.id.content
 * is already a ComposeView, only its content is replaced. Otherwise a new ComposeView with
 * wrap_content layout params becomes the content view, after the decor view is given the activity
 * as owner wherever none is set.
 */
package ui.host

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView

object ComposeHost {
    val DEFAULT_LAYOUT_PARAMS: ViewGroup.LayoutParams =
        ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    fun setComposeContent(
        activity: ComponentActivity,
        composable: f1.b,
    ) {
        val decorView = activity.window.decorView

        val contentRoot = decorView.findViewById<ViewGroup>(android.R.id.content)

        // getChildAt returns null for an empty content root, and that case leads to creating a new
        // view.
        val existingContentView: View? = contentRoot.getChildAt(0)

        val existingComposeView = existingContentView as? ComposeView

        if (existingComposeView != null) {
            // The existing view keeps its place and layout params; only its parent composition
            // context and content are reset.
            existingComposeView.setParentCompositionContext(null)
            existingComposeView.setContent(composable)
        } else {
            val composeView =
                ComposeView(
                    activity
                ).apply {
                    setParentCompositionContext(null)

                    setContent(composable)
                }

            // The decor view gets the activity as its owners where none is set yet.
            if (qc.a_2.d1(decorView) == null) {
                qc.a_2.C2(decorView, activity)
            }

            if (ck.c_2.V(decorView) == null) {
                ck.c_2.o0(decorView, activity)
            }

            if (qc.a_2.e1(decorView) == null) {
                qc.a_2.D2(decorView, activity)
            }

            // The owner checks above run first, so the decor view already has them when the new
            // view is attached here.
            activity.setContentView(
                /* view = */ composeView,
                /* params = */ DEFAULT_LAYOUT_PARAMS
            )
        }
    }
}
