/*
 * Injects the messaging service. provideValue lazily creates one Hilt ServiceComponentManager
 * under a lock. onCreate, once per instance, reads the application component from the service
 * entry point and fills the preferences and constants before the base class's onCreate runs.
 */
package app.di;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.dorravex.android.application.MessagingService;

import app.product2.AppSharedPreferences;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import provider.ValueProvider;

public abstract class BaseMessagingService extends FirebaseMessagingService implements ValueProvider {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public BaseMessagingService() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object provideValue() {
        if (this.componentManager == null) {
            // The second null check inside the lock stops two threads from each creating a
            // manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ServiceComponent serviceComponent = (ServiceComponent) provideValue();
            MessagingService service = (MessagingService) this;
            // The cast relies on AppComponent.serviceComponentBuilder, whose build() returns a
            // ServiceEntryPoint.
            AppComponent component = ((ServiceEntryPoint) serviceComponent).appComponent;
            service.vennSharedPreferences = (app.product2.VennSharedPreferences) component.sharedPreferencesProvider.get();
            service.appConstants = component.createAppConstants();
        }
        super.onCreate();
    }
}
