/*
 * Builds a CleanerClient around the Cleaner fetched from the container, so the container must
 * provide a Cleaner component; the second argument is fixed at 0.
 */
package components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import common.Cleaner;
import common.CleanerClient;

public final class DependentComponentFactory implements ComponentFactory {
    public static final DependentComponentFactory INSTANCE = new DependentComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new CleanerClient((Cleaner) componentContainer.get(Cleaner.class), 0);
    }
}
