/*
 * Creates a PooledServiceSelector from a Provider of PooledService, so no PooledService is
 * resolved while this factory runs, only when the selector calls the provider.
 */
package components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import common.PooledService;
import common.PooledServiceSelector;

public final class ProviderComponentFactory implements ComponentFactory {
    public static final ProviderComponentFactory INSTANCE = new ProviderComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new PooledServiceSelector(componentContainer.getProvider(PooledService.class));
    }
}
