/*
 * Inflates activity_main and keeps its root plus the two child views the main screen uses.
 * getBottomNavigation is a second accessor for the same navView field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorravex.kaiia.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The main screen's view binding (layout activity_main): the screens' container above the tab bar.
 */
public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final BottomNavigationView navView;

    /**
     * Private: instances come only from inflate.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer,
            @NonNull BottomNavigationView navView) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.navView = navView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** MainActivityObserver's name for the tab bar. */
    @NonNull
    public BottomNavigationView getBottomNavigation() {
        return navView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root's layout params are not resolved against any
        // parent, and the caller must place the root itself.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // The cast throws ClassCastException if the layout's root is not a LinearLayout; the two
        // children are found by id.
        return new ActivityMainBinding((LinearLayout) root,
                root.findViewById(R.id.fragmentContainer), root.findViewById(R.id.navView));
    }
}
