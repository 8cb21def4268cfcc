/*
 * Gives BookingActivity and ConciergeActivity their Hilt component. The constructor registers a
 * context-available listener, and when the context arrives inject() reads the component through
 * provideValue() and assigns the activity's fields from its providers. The component manager is
 * created lazily on first use and then reused, and the injected flag makes injection run at most
 * once per activity. The default view-model factory is wrapped through activityViewModelFactory.
 */
package app.ui4;

import com.dorravex.android.ui.BookingActivity;
import com.dorravex.android.ui.ConciergeActivity;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import app.product2.ButtonLinker;

// Shared Hilt base: $r8$classId 0 is BookingActivity, any other id ConciergeActivity
public abstract class HiltActivityBase extends androidx.appcompat.app.AppCompatActivity implements provider.ValueProvider {
    /**
     * Declared volatile so that the unlocked first check in createComponentManager sees a manager
     * that another thread has fully published.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final int $r8$classId;
    /**
     * Guards only the creation of the manager; later reads skip the lock.
     */
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltActivityBase(int $r8$classId) {
        super();
        this.$r8$classId = $r8$classId;
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available, which is the moment inject() runs.
        registerContextListener();
    }

    /**
     * Double-checked locking ensures that at most one manager is created, even when two threads
     * race on first access.
     */
    private dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        if (componentManager == null) {
            synchronized (this.lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        return createComponentManager();
    }

    public final void inject() {
        switch (this.$r8$classId) {
            case 0:
                // The injected flag makes a repeated context-available callback a no-op.
                if (!injected) {
                    injected = true;
                    // The generated component must implement BookingEntryPoint and be an
                    // ActivityComponentImpl; otherwise these casts throw ClassCastException.
                    BookingEntryPoint entryPoint = (BookingEntryPoint) provideValue();
                    // Any subclass that passes id 0 must really be a BookingActivity, or this cast
                    // fails.
                    BookingActivity activity = (BookingActivity) this;
                    ActivityComponentImpl component = (ActivityComponentImpl) entryPoint;
                    // vennConfig comes from the singleton component, while buttonLinker comes from
                    // the activity-level providers.
                    activity.vennConfig = component.singletonComponent.vennConfigProvider.get();
                    activity.buttonLinker = component.buttonLinkerProvider.get();
                }
                return;
            default:
                if (!injected) {
                    injected = true;
                    ConciergeEntryPoint entryPoint = (ConciergeEntryPoint) provideValue();
                    // Any subclass that passes a non-zero id must really be a ConciergeActivity,
                    // or this cast fails.
                    ConciergeActivity activity = (ConciergeActivity) this;
                    ActivityComponentImpl component = (ActivityComponentImpl) entryPoint;
                    AppComponent singletonComponent = component.singletonComponent;
                    activity.vennConfig = singletonComponent.vennConfigProvider.get();
                    ButtonLinker buttonLinker = component.buttonLinkerProvider.get();
                    activity.preferences = singletonComponent.vennSharedPreferencesProvider.get();
                }
                return;
        }
    }

    public final void registerContextListener() {
        switch (this.$r8$classId) {
            case 0:
                addOnContextAvailableListener(context -> inject());
                return;
            default:
                addOnContextAvailableListener(context -> inject());
                return;
        }
    }

    @Override
    public final Object provideValue() {
        // Goes through componentManager(), so the first call is the one that creates the manager.
        return componentManager().generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.util.compat.EmptySerializers.activityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
