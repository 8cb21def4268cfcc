package app.di;

import androidx.fragment.app.Fragment;

/**
 * The fragment component as some injectors name it: the same object as ActivityComponent, so a
 * fragment's component can be cast to either.
 */
public final class FragmentComponentImpl extends ActivityComponent {
    public FragmentComponentImpl(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, Fragment fragment) {
        super(appComponent, activityComponentImpl, fragment);
    }
}
