/*
 * Hooks application start-up. onCreate records the start of Sentry's Application.onCreate span and
 * injects the application's fields once from the generated application component. It then builds
 * the worker factory from the component's five worker providers, and only after that runs the
 * platform's onCreate and marks the span's end. The component comes from Hilt's
 * ApplicationComponentManager through provideValue.
 */
package app.di;

import android.app.Application;
import android.os.SystemClock;

import com.google.common.collect.ImmutableMap;
import com.dorravex.android.application.MainApplication;

import app.common.ApiResults;
import app.functional.Provider2;
import app.lambdas.ComponentSupplierLambda;
import app.product2.VennSharedPreferences;
import app.work.InjectingWorkerFactory;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import provider.ValueProvider;

public abstract class BaseApplication extends Application implements ValueProvider {

    public boolean initialized;
    public final ApplicationComponentManager componentManager;

    public BaseApplication() {
        this.componentManager = new ApplicationComponentManager(new ComponentSupplierLambda(this, 26));
    }

    @Override
    public final Object provideValue() {
        // ApplicationComponentManager creates the component on the first request and returns the
        // same one afterwards, so onCreate and later callers share it.
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Marks the start of Application.onCreate for Sentry's app-start metrics.
        io.sentry.android.core.performance.AppStartMetrics appStartMetrics = io.sentry.android.core.performance.AppStartMetrics.getInstance();
        long uptimeMs = SystemClock.uptimeMillis();
        io.sentry.android.core.performance.TimeSpan appStartSpan = appStartMetrics.getApplicationOnCreateTimeSpan();

        // Only a zero value is overwritten, so an earlier recorded start is kept.
        // The foreground check is registered only together with that first recording.
        boolean isEmpty = appStartSpan.hasNotStarted();
        if (isEmpty) {
            appStartSpan.setStartedAt(uptimeMs);
            appStartMetrics.registerApplicationForegroundCheck(this);
        }

        // The flag keeps injection to a single pass even if onCreate runs again on this instance.
        if (!this.initialized) {
            this.initialized = true;
            Hub generatedComponent = (Hub) provideValue();

            // The cast requires this to be a MainApplication; any other subclass fails here with
            // ClassCastException.
            MainApplication _this = (MainApplication) this;
            AppComponent component = (AppComponent) generatedComponent;
            // These fields are set before super.onCreate() below, so they are already in place
            // when the rest of start-up runs.
            _this.vennSharedPreferences = (VennSharedPreferences) component.sharedPreferencesProvider.get();

            _this.appConstants = component.createAppConstants();
            Provider2 calendarDoseReminderWorker = component.calendarDoseReminderWorkerProvider;
            Provider2 calendarLogReminderWorker = component.calendarLogReminderWorkerProvider;
            Provider2 pushNotificationTopicSubscriptionWorker = component.pushNotificationTopicSubscriptionWorkerProvider;
            Provider2 sharedPreferenceCleanerWorker = component.sharedPreferenceCleanerWorkerProvider;
            Provider2 subscriptionReminderWorker = component.subscriptionReminderWorkerProvider;

            // Worker factories keyed by worker class name.
            ImmutableMap<String, Provider2> workerFactories = ImmutableMap.of(
                    "com.dorravex.android.ui.product.CalendarDoseReminderWorker", calendarDoseReminderWorker,
                    "com.dorravex.android.ui.product.CalendarLogReminderWorker", calendarLogReminderWorker,
                    "com.dorravex.android.application.PushNotificationTopicSubscriptionWorker", pushNotificationTopicSubscriptionWorker,
                    "com.dorravex.android.ui.SharedPreferenceCleanerWorker", sharedPreferenceCleanerWorker,
                    "com.dorravex.android.ui.product.SubscriptionReminderWorker", subscriptionReminderWorker);

            // Only provider objects go into the map, so this step resolves none of the five worker
            // factories.
            _this.sessionStore = new InjectingWorkerFactory(workerFactories);
        }
        super.onCreate();
        // Called after super.onCreate(), so the recorded span covers the platform's onCreate as
        // well.
        io.sentry.android.core.performance.AppStartMetrics.onApplicationPostCreate(this);
    }
}
