/*
 * Cleanup that finds the fragment currently in containerId of the given manager. If there is one,
 * it builds an a_2 on that manager, passes the fragment to n and then calls j.
 */
package app.dorsator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.compose.EffectCleanup;

public final class FragmentPopAction implements EffectCleanup {
    public final FragmentManager fragmentManager;
    public final int containerId;

    public FragmentPopAction(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public final void cleanUp() {
        FragmentManager fragmentManager = this.fragmentManager;
        Fragment fragment = fragmentManager.findFragmentById(this.containerId);
        // An empty container makes the cleanup do nothing.
        if (fragment != null) {
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            transaction.n(fragment);
            transaction.j();
        }
    }
}
