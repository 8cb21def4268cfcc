package app.storefront.web;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.h_2;
import dagger.hilt.android.internal.managers.l_2;

import app.navigation.BaseFragment;
import provider.ValueProvider;

import product.AppConfig;
import app.product2.ButtonLinker;
import blogs.BlogsRepository;
import category.cache.CategoryRepository;
import app.theme.placeholder.ResourceProvider;
import app.di.ActivityComponent;
import app.di.AppComponent;
import di.FragmentComponentImpl;
import support.EmptySerializers;
import common.ApiResults;

public abstract class HiltFragment extends BaseFragment implements ValueProvider {
   public l_2 componentManager;
   public boolean contextReady;
   public volatile h_2 generatedComponentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   // Lazily creates the component manager with double-checked locking.
   @Override
   public final Object provideValue() {
      if (this.generatedComponentManager == null) {
         synchronized (this.componentLock) {
            if (this.generatedComponentManager == null) {
               this.generatedComponentManager = new h_2(this);
            }
         }
      }

      return this.generatedComponentManager.c();
   }

   @Override
   public final Context getContext() {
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
      return inflater.cloneInContext(new l_2(inflater, this));
   }

   public final void ensureContext() {
      if (this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = new l_2(context, this);
         this.contextReady = EmptySerializers.checkContextReady(super.getContext());
      }
   }

   public final void injectFields() {
      if (!this.injected) {
         this.injected = true;
         BlogPostFragmentInjector injector = (BlogPostFragmentInjector) this.provideValue();
         BlogPostFragment fragment = (BlogPostFragment) this;
         FragmentComponentImpl component = (FragmentComponentImpl) injector;
         AppComponent appComponent = component.appComponent;
         fragment.appConfig = (AppConfig) appComponent.appConfigProvider.get();
         fragment.blogsRepository = (BlogsRepository) appComponent.blogsRepositoryProvider.get();
         fragment.categoryRepository = (CategoryRepository) appComponent.categoryRepositoryProvider.get();
         ActivityComponent activityComponent = component.activityComponent;
         fragment.activityService = activityComponent.activityService();
         fragment.sharedService = appComponent.sharedService();
         fragment.sharedHelper = appComponent.sharedHelper();
         fragment.buttonLinker = (ButtonLinker) activityComponent.buttonLinkerProvider.get();
         fragment.resourceProvider = (ResourceProvider) appComponent.resourceProviderProvider.get();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      l_2 contextWrapper = this.componentManager;
      boolean sameActivity;
      if (contextWrapper != null && h_2.b(contextWrapper) != activity) {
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
