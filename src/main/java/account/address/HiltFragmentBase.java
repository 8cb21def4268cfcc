/*
 * Wires a fragment into a Hilt component graph: provideValue lazily builds one
 * FragmentComponentManager per fragment, and injectFields copies dependencies from that component
 * into AddressFragment fields. Both onAttach overloads call ensureContext before injectFields, so
 * the context wrapper exists before the first injection. getContext and onGetLayoutInflater return
 * fragment-bound wrappers instead of the raw host context. The injected flag and the null check on
 * componentManager make a repeated attach skip work already done.
 */
package account.address;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.navigation.BaseFragment;
import provider.ValueProvider;

import product.AppConfig;
import product.AppPreferences;
import app.di.ActivityComponent;
import app.di.AppComponent;
import di.FragmentComponentImpl;
import app.login.CustomerRepository;
import support.EmptySerializers;
import common.ApiResults;

public abstract class HiltFragmentBase extends BaseFragment implements ValueProvider {
   /**
    * Created once by ensureContext and kept on later attaches, which is why onAttach(Activity)
    * compares its activity with the incoming one.
    */
   public ContextWrapper componentManager;
   public boolean contextReady;
   /**
    * Volatile so the unlocked first read in provideValue sees a fully built manager published by
    * another thread.
    */
   public volatile FragmentComponentManager generatedComponentManager;
   public final Object componentLock = new Object();
   /**
    * Set before any dependency is fetched, so a second attach skips reinjection.
    */
   public boolean injected = false;

   // Lazily creates the component manager with double-checked locking.
   @Override
   public final Object provideValue() {
      if (this.generatedComponentManager == null) {
         synchronized (this.componentLock) {
            if (this.generatedComponentManager == null) {
               this.generatedComponentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.generatedComponentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Only a fragment with no host context and no ready flag gets null; otherwise the wrapper is
      // built on demand and returned.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         this.ensureContext();
         return this.componentManager;
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      this.injectFields();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The clone carries a wrapper tied to this fragment rather than the plain host context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void ensureContext() {
      if (this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
         this.contextReady = EmptySerializers.checkContextReady(super.getContext());
      }
   }

   public final void injectFields() {
      if (!this.injected) {
         this.injected = true;
         // The component must be a FragmentComponentImpl and this object an AddressFragment, or
         // these casts throw ClassCastException.
         AddressFragmentInjector injector = (AddressFragmentInjector) this.provideValue();
         AddressFragment fragment = (AddressFragment) this;
         FragmentComponentImpl component = (FragmentComponentImpl) injector;
         AppComponent appComponent = component.appComponent;
         fragment.appConfig = (AppConfig) appComponent.appConfigProvider.get();
         ActivityComponent activityComponent = component.activityComponent;
         fragment.addressService = activityComponent.addressService();
         fragment.appPreferences = (AppPreferences) appComponent.appPreferencesProvider.get();
         fragment.customerRepository = (CustomerRepository) appComponent.customerRepositoryProvider.get();
         fragment.addressHelper = activityComponent.addressHelper();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentManager;
      boolean sameActivity;
      // With no wrapper yet, any activity is accepted; otherwise the wrapper's activity must be
      // the same instance.
      if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      ApiResults.check(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      this.injectFields();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return EmptySerializers.withHiltViewModelFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
