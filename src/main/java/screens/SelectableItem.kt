package screens

import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.doOnAttach
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

/**
 * One page of a pager that hosts [fragment]: a container view with the id [viewId], into which the
 * fragment is added under [tag], once the container is attached, unless [fragmentManager] already holds a fragment with that tag.
 */
@Composable
fun SelectableItem(viewId: Int, fragmentManager: FragmentManager, fragment: Fragment, tag: String) {
    AndroidView(
        factory = { context ->
            FragmentContainerView(context).apply {
                id = if (viewId != 0) viewId else View.generateViewId()
                // The fragment manager finds the container in the host's views, so the page is added once it is attached.
                doOnAttach {
                    if (fragmentManager.findFragmentByTag(tag) == null) {
                        fragmentManager.beginTransaction().replace(id, fragment, tag).commitAllowingStateLoss()
                    }
                }
            }
        },
        modifier = Modifier.fillMaxSize(),
    )
}
