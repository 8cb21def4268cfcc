/*
 * Base card view that injects a config value into its form box layout subclass during
 * construction. The value is read from the app component reached through a lazily created view
 * component manager.
 */
package app.sidebar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import app.di.ActivityComponent2;

import app.product2.VennConfig;

import com.dorravex.android.ui.common.widget.FormBoxLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import provider.ValueProvider;

public abstract class InjectableFormCardView extends CardView implements ValueProvider {
    public ViewComponentManager componentManager;
    public boolean injected;

    public InjectableFormCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Guarded so injection happens once; casting this to FormBoxLayout means only that
        // subclass can extend this base.
        if (!this.injected) {
            this.injected = true;
            LrFragment component = (LrFragment) provideValue();
            FormBoxLayout formBoxLayout = (FormBoxLayout) this;
            formBoxLayout.vennConfig = (VennConfig) ((ActivityComponent2) component).appComponent.configSourceProvider.get();
        }

    }

    @Override
    public final Object provideValue() {
        // Created on first use; later calls reuse the same manager and its component.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }

        return this.componentManager.generatedComponent();
    }

}
