/*
 * Fragment base that connects a BaseFragment to Hilt and fills LoginFragment's dependencies from
 * the activity and app components. provideValue lazily creates one FragmentComponentManager under
 * a lock and returns its generated component. injectOnce reads that component as both
 * ComponentOwner and ActivityComponent. Each onAttach overload first builds the wrapped context
 * and then calls injectOnce, whose flag limits injection to the first attach. getContext and
 * onGetLayoutInflater expose the wrapped context. Since injectOnce casts this to LoginFragment,
 * the class only attaches without error as a LoginFragment.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import analytics.ProductFeed;
import app.analytics.LoginPlugins;
import app.compose.ApiResults;
import app.di.ActivityComponent;
import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import app.navigation.BaseFragment;
import app.product2.AppPreferences;
import app.product2.ButtonLinker;
import app.product2.DispatcherProvider;
import app.product2.VennConfig;
import app.theme.placeholder.ResourceProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import hiltsupport.EmptySerializers;
import okhttp3.OkHttpClient;
import provider.ValueProvider;

public abstract class HiltFragmentBaseWithClient extends BaseFragment implements ValueProvider {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean hiltContextReady;
    /**
     * Volatile so the unlocked check in provideValue never sees a half-built manager from another
     * thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltFragmentBaseWithClient() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Object provideValue() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so only one manager is created when threads race.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, when there is neither a base context nor the ready flag;
        // otherwise builds the wrapper if needed and returns it.
        if (super.getContext() == null && !hiltContextReady) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same base context the wrapper was built from; while it is
            // true, getContext keeps returning the wrapper after the base context becomes null.
            hiltContextReady = EmptySerializers.disablesGetContextFix(super.getContext());
        }
    }

    // Inject dependencies only on the first attach
    public final void injectOnce() {
        if (!injected) {
            // Set before the lookups, so a later attach through either overload skips injection.
            injected = true;
            ComponentOwner componentOwner = (ComponentOwner) provideValue();
            LoginFragment oIAFragment = (LoginFragment) this;
            ActivityComponent activityComponent = (ActivityComponent) componentOwner;
            AppComponent appComponent = activityComponent.appComponent;
            // The config comes from the app component's provider; the two routers below come from
            // the activity component.
            oIAFragment.storeConfig = (VennConfig) appComponent.configSourceProvider.get();
            ActivityComponentImpl activityComponentImpl = activityComponent.activityComponentImpl;
            oIAFragment.mainScreensRouter = activityComponentImpl.createScreenPresenter();
            oIAFragment.router = activityComponentImpl.createRouter();
            activityComponentImpl.createFragmentNavigator();
            LoginPlugins loginPlugins = (LoginPlugins) appComponent.fiftySecondProvider.get();
            DispatcherProvider dispatcherProvider = (DispatcherProvider) appComponent.sixthProvider.get();
            // The OkHttpClient field is filled from the app component's databaseProvider.
            oIAFragment.okHttpClient = (OkHttpClient) appComponent.databaseProvider.get();
            AppPreferences appPreferences = (AppPreferences) appComponent.getSessionProvider.get();
            ProductFeed productFeed = (ProductFeed) appComponent.twentyFirstProvider.get();
            oIAFragment.appConfig = (ButtonLinker) activityComponentImpl.typefacesProvider.get();
            activityComponentImpl.provideTypefaces();
            oIAFragment.analyticsTracker = (ResourceProvider) appComponent.fortyFifthProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper mActivity = componentContext;
        // Rejects a reattach to a different activity from the one the existing wrapper belongs to;
        // the check passes on the first attach, when no wrapper exists yet.
        ApiResults.checkState(mActivity == null || FragmentComponentManager.findActivity(mActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return EmptySerializers.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
