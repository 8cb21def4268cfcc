package app.di;

import android.app.Service;

/**
 * A service's component: the service reaches the application's bindings through appComponent.
 */
public final class ServiceEntryPoint implements ServiceComponent {
    public final AppComponent appComponent;
    public final Service service;

    public ServiceEntryPoint(AppComponent appComponent, Service service) {
        this.appComponent = appComponent;
        this.service = service;
    }
}
