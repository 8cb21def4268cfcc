package app.di;

/**
 * The component of a service (the messaging service), as BaseMessagingService first reads it:
 * Hilt's service component, built by the application component for each service.
 */
public interface ServiceComponent extends dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent {
}
