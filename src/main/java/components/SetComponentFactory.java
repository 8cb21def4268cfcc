/*
 * Collects every Registration component in the container into a set and hands it to a new
 * RegistrationManager; the set is empty when no Registration is registered.
 */
package components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

import registry.Registration;
import registry.RegistrationManager;

public final class SetComponentFactory implements ComponentFactory {
    public static final SetComponentFactory INSTANCE = new SetComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Set set = componentContainer.setOf(Registration.class);
        return new RegistrationManager(set);
    }
}
