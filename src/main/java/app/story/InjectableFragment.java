/*
 * Base fragment that wires a story fragment to dependency injection. On attach it wraps the host
 * context in a fragment context wrapper, then fills the story fragment's fields once from the
 * activity and app components. The component comes from a fragment component manager created
 * lazily under a lock. getContext and the layout inflater hand out wrapped contexts, so views
 * built for the fragment reach the same component. The fields are filled only when an onAttach
 * overload runs.
 */
package app.story;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponent;
import app.di.ActivityComponentImpl;
import app.di.AppComponent;

import app.navigation.BaseFragment;

import app.plp.ProductStateMapper;

import app.product2.ButtonLinker;
import app.product2.VennConfig;

import app.theme.placeholder.ResourceProvider;

import category.cache.CategoryRepository;

import common.ApiResults;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import provider.ValueProvider;

import util.EmptySerializers;

public abstract class InjectableFragment extends BaseFragment implements ValueProvider {
    /**
     * Volatile so the unlocked null check in provideValue sees a fully built manager created on
     * another thread.
     */
    public volatile FragmentComponentManager lazyComponentManager;
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public boolean injectedContext;

    @Override
    public final Context getContext() {
        // Before attach there is no host context, so null is returned unless initContext recorded
        // injectedContext as true.
        if (super.getContext() == null && !this.injectedContext) {
            return null;
        } else {
            initContext();
            return this.componentManager;
        }
    }

    @Override
    public final Object provideValue() {
        // Double-checked locking: only the first caller builds the manager, and later callers skip
        // the lock.
        if (this.lazyComponentManager == null) {
            synchronized (this.lock) {
                if (this.lazyComponentManager == null) {
                    this.lazyComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.lazyComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // Reattaching to a different activity than the one wrapped earlier fails this check,
        // because a retained fragment would keep the old wrapper.
        ApiResults.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

    public final void initContext() {
        if (this.componentManager == null) {
            // Made once per fragment instance and shared by both onAttach overloads and
            // getContext.
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectedContext = EmptySerializers.isContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflaterWithChildFactory = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context so views inflated for this fragment can reach
        // its component.
        return inflaterWithChildFactory.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterWithChildFactory, this));
    }

    public final void injectFragment() {
        // Runs once even though both onAttach overloads call it; the cast means only StoryFragment
        // can extend this base.
        if (!this.injected) {
            this.injected = true;
            StoryFragmentInjector component = (StoryFragmentInjector) provideValue();
            StoryFragment storyFragment = (StoryFragment) this;
            AppComponent appComponent = ((ActivityComponent) component).appComponent;
            ActivityComponentImpl activityComponentImpl = ((ActivityComponent) component).activityComponentImpl;
            storyFragment.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
            ButtonLinker buttonLinker = (ButtonLinker) activityComponentImpl.typefacesProvider.get();
            storyFragment.configRepository = (ResourceProvider) appComponent.fortyFifthProvider.get();
            storyFragment.carouselConfig = appComponent.createCarouselConfig();
            CategoryRepository categoryRepository = (CategoryRepository) appComponent.thirtyFourthProvider.get();
            storyFragment.mediaLoader = activityComponentImpl.createCheckoutRepository();
            storyFragment.imageLoader = (ProductStateMapper) ((ActivityComponent) component).productStateMapperProvider.get();
            storyFragment.listener = ((ActivityComponent) component).createListener();
            storyFragment.productCardProvider = ((ActivityComponent) component).createProductCardProvider();
            storyFragment.router = activityComponentImpl.getRouter();
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory rather than replacing it.
        return EmptySerializers.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
