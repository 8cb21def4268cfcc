/*
 * Wraps a Provider of ObjectHolder in a Registration; the ObjectHolder itself is resolved only
 * when that provider's get is called, not during create.
 */
package components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import app.misc.ObjectHolder;
import registry.Registration;

public final class ProviderWrapperComponentFactory implements ComponentFactory {
    public static final ProviderWrapperComponentFactory INSTANCE = new ProviderWrapperComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new Registration(componentContainer.getProvider(ObjectHolder.class));
    }
}
