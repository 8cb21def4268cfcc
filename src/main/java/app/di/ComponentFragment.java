/*
 * The static builder creates one retained component per activity from the application component
 * and a saved-state holder. That component then hands out builders, and each builder makes a fresh
 * activity component for each activity instance, passing on the singleton component and itself as
 * the parent. Its retained lifecycle lives as long as this object does, so every activity
 * component built from it shares that lifecycle.
 */
package app.di;

import android.app.Activity;

import app.util.compat.ActivityModule;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.RetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity-retained component: one per activity, kept across configuration changes by Hilt's
 * retained component manager. It builds the activity's component (ActivityComponentImpl) for each
 * activity instance, over the application's component.
 */
public final class ComponentFragment implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        RetainedLifecycleEntryPoint {
    public final AppComponent singletonComponent;
    public final SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Made along with the component and never replaced, so each call to
     * getActivityRetainedLifecycle returns this same instance.
     */
    private final RetainedLifecycleImpl retainedLifecycle = new RetainedLifecycleImpl();

    public ComponentFragment(AppComponent singletonComponent, SavedStateHandleHolder savedStateHandleHolder) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder; activity must be set before build, or the activity
        // component receives null for it.
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Each build makes a new ActivityComponentImpl with a fresh ActivityModule, so two
                // builds from one builder give two separate components.
                return new ActivityComponentImpl(singletonComponent, ComponentFragment.this, new ActivityModule(), activity);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return retainedLifecycle;
    }

    /** The builder Hilt's retained component manager asks the application component for. */
    public static ActivityRetainedComponentBuilder builder(AppComponent singletonComponent) {
        return new ActivityRetainedComponentBuilder() {
            private SavedStateHandleHolder holder;

            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                this.holder = holder;
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // The holder is whatever savedStateHandleHolder last set, or null if it was never
                // called.
                return new ComponentFragment(singletonComponent, holder);
            }
        };
    }
}
