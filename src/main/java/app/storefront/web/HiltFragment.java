/*
 * Connects a fragment to its Hilt component: provideValue lazily creates a single
 * FragmentComponentManager, and injectFields reads app-level and activity-level providers from the
 * resulting component into BlogPostFragment fields. Both onAttach overloads call ensureContext
 * before injectFields, so the context wrapper exists before the first injection. Guards on
 * componentManager and injected stop repeated attaches from redoing either step. getContext and
 * onGetLayoutInflater return fragment-bound wrappers instead of the host's own context.
 */
package app.storefront.web;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.navigation.BaseFragment;
import provider.ValueProvider;

import app.product2.VennConfig;
import blogs.BlogsRepository;
import category.cache.CategoryRepository;
import app.theme.placeholder.ResourceProvider;
import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import app.di.FragmentComponentImpl;
import support.EmptySerializers;
import common.ApiResults;

public abstract class HiltFragment extends BaseFragment implements ValueProvider {
   /**
    * Stays the first wrapper built; later attaches keep it, so onAttach(Activity) checks that it
    * still points at the incoming activity.
    */
   public ContextWrapper componentManager;
   public boolean contextReady;
   /**
    * Volatile so the unlocked first read in provideValue sees a fully built manager published by
    * another thread.
    */
   public volatile FragmentComponentManager generatedComponentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   // Lazily creates the component manager with double-checked locking.
   @Override
   public final Object provideValue() {
      // The outer check skips the lock once the manager exists; the inner one stops two threads
      // that both saw null from building two managers.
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
      // Returns the wrapper even after the host context is gone, as long as contextReady was set
      // when the wrapper was built.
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
         // Flipped before anything is resolved, so a later attach won't retry injection even if
         // this attempt throws.
         this.injected = true;
         BlogPostFragmentInjector injector = (BlogPostFragmentInjector) this.provideValue();
         BlogPostFragment fragment = (BlogPostFragment) this;
         FragmentComponentImpl component = (FragmentComponentImpl) injector;
         AppComponent appComponent = component.appComponent;
         // Config, repositories, constants and analytics come from appComponent, while router and
         // appRepository come from activityComponent.
         fragment.vennConfig = (VennConfig) appComponent.appConfigProvider.get();
         fragment.blogsRepository = (BlogsRepository) appComponent.blogsRepositoryProvider.get();
         fragment.categoriesService = (CategoryRepository) appComponent.categoryRepositoryProvider.get();
         ActivityComponentImpl activityComponent = component.activityComponent;
         // The router must be an app.ui4.AppNavigator, or this cast throws ClassCastException.
         fragment.router = (app.ui4.AppNavigator) activityComponent.router();
         fragment.constants = appComponent.constants();
         fragment.appConstants = appComponent.appConstants();
         fragment.appRepository = activityComponent.buttonLinkerProvider.get();
         fragment.analytics = (ResourceProvider) appComponent.resourceProviderProvider.get();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentManager;
      boolean sameActivity;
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
