/*
 * Resolves SharedContext from the container and returns a new ObjectHolder wrapping it, one per
 * create call.
 */
package components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import common.SharedContext;
import app.misc.ObjectHolder;

public final class WrapperComponentFactory implements ComponentFactory {
    public static final WrapperComponentFactory INSTANCE = new WrapperComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Uses get rather than getProvider, so SharedContext is created before the ObjectHolder.
        SharedContext sharedContext = (SharedContext) componentContainer.get(SharedContext.class);
        return new ObjectHolder(sharedContext);
    }
}
