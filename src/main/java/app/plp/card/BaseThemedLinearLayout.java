/*
 * Base LinearLayout that injects its dependencies inside its own constructor. It gets a Hilt
 * component through a component manager that is created on first use, then stores a resource
 * provider from that component on the card view. The injected flag is checked and set before the
 * lookup.
 */
package app.plp.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.di.ActivityComponent2;
import app.theme.placeholder.ResourceProvider;

public abstract class BaseThemedLinearLayout extends LinearLayout implements ov.b {
    public dagger.hilt.android.internal.managers.n_2 componentManager;
    public boolean injected;

    public BaseThemedLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        if (!injected) {
            injected = true;
            CardSizeWrap hiltEntryPoint = (CardSizeWrap) c();
            // Casts this to ProductCardView, so any other subclass would throw ClassCastException
            // here while it is being constructed.
            ProductCardView cardView = (ProductCardView) this;
            ActivityComponent2 activityComponent = (ActivityComponent2) hiltEntryPoint;
            cardView.resourceProvider = (ResourceProvider) activityComponent.appComponent.resourceProviderProvider.get();
        }
    }

    @Override
    public final Object c() {
        // The manager is created on the first call, including the call made during construction,
        // and every later call reuses it.
        if (componentManager == null) {
            componentManager = new dagger.hilt.android.internal.managers.n_2(this);
        }
        return componentManager.c();
    }
}
