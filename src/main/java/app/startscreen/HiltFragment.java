/*
 * Base fragment that wires dependency injection through Hilt's FragmentComponentManager. On attach
 * it wraps the host context in a component-aware wrapper, then fills the StartFragment's fields
 * once from app- and activity-level providers. Both getContext and the layout inflater hand out
 * that wrapper. Because injectIfNeeded casts this to StartFragment, attaching any other subclass
 * fails with a ClassCastException.
 */
package app.startscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponent;
import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import app.navigation.BaseFragment;
import app.product2.VennConfig;
import app.product2.AppSharedPreferences;
import app.product2.ButtonLinker;
import app.ui4.OnBoardNavigator;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import serialization.EmptySerializers;
import util.ApiResults;

public abstract class HiltFragment extends BaseFragment implements ov.b {

  public ViewComponentManager.FragmentContextWrapper componentManager;
  public boolean contextInitialized;
  /**
   * Volatile so the double-checked creation in c publishes a fully built manager to other threads.
   */
  public volatile FragmentComponentManager componentHolder;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object c() {
    // Double-checked creation: the unlocked read skips the lock once the holder is set. The second
    // check under the lock keeps two threads from each creating a manager.
    if (componentHolder == null) {
      synchronized (componentLock) {
        if (componentHolder == null) {
          componentHolder = new FragmentComponentManager(this);
        }
      }
    }
    return componentHolder.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before attach there is no base context, so unless contextInitialized is true this returns
    // null rather than wrapping a null context. When the flag is true, the existing wrapper is
    // returned even after the base context is gone.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    injectIfNeeded();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a component-aware wrapper gives views inflated by this fragment
    // that wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureComponentManager() {
    // The wrapper is built only once, and later attaches reuse it. That reuse is why
    // onAttach(Activity) insists the activity is unchanged.
    if (componentManager == null) {
      componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = EmptySerializers.isContextFixDisabled(super.getContext());
    }
  }

  public final void injectIfNeeded() {
    // The flag is set before injecting, and both onAttach overloads call this method, so a second
    // attach does not inject again.
    if (!injected) {
      injected = true;
      // The generated component from c is read both as StartFragmentInjector and as
      // ActivityComponent. The ActivityComponent view exposes the app-level and activity-level
      // providers used below.
      StartFragmentInjector generated = (StartFragmentInjector) c();
      StartFragment fragment = (StartFragment) this;
      ActivityComponent activityComponent = (ActivityComponent) generated;
      AppComponent appComponent = activityComponent.appComponent;
      ActivityComponentImpl activityImpl = activityComponent.activityImpl;
      
      fragment.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
      fragment.configHelper = (ButtonLinker) activityImpl.typefacesProvider.get();
      fragment.mainActivityRouter = activityImpl.createScreenPresenter();
      AppSharedPreferences sharedPreferences = (AppSharedPreferences) appComponent.getSessionProvider.get();
      fragment.imageLoader = (com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory) appComponent.fiftyFirstProvider.get();
      fragment.onBoardingNavigation = (OnBoardNavigator) appComponent.onBoardNavigatorProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper manager = componentManager;
    // A fragment attached again must belong to the same activity as before.
    ApiResults.checkState(
        manager == null || FragmentComponentManager.findActivity(manager) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    ensureComponentManager();
    injectIfNeeded();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns the factory that EmptySerializers.defaultViewModelFactory builds from this
        // fragment and the superclass default factory.
        return EmptySerializers.defaultViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
