package app.product.cell3;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;

import app.di.ActivityComponent2;
import app.di.AppComponent;
import app.product2.VennConfig;
import app.theme.placeholder.ResourceProvider;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import provider.ValueProvider;

/**
 * The Hilt base of the @AndroidEntryPoint ProductCellCardView, as Hilt generates it for a view: the
 * card's @Inject fields (store config, resource provider) are filled from its activity's component
 * while the constructor runs, like BaseCardView does for the app's other injected cards.
 */
public abstract class Hilt_ProductCellCardView extends MaterialCardView implements ValueProvider {
    /** Created on first use by provideValue and kept for the life of this view. */
    public ViewComponentManager componentManager;
    /** Guards inject so the fields are assigned once per instance. */
    public boolean injected;

    public Hilt_ProductCellCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @Override
    public final Object provideValue() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    public void inject() {
        if (injected) {
            return;
        }
        injected = true;
        AppComponent appComponent = ((ActivityComponent2) provideValue()).appComponent;
        ProductCellCardView view = (ProductCellCardView) this;
        view.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
        view.resourceProvider = (ResourceProvider) appComponent.resourceProviderProvider.get();
    }
}
