/*
 * create resolves the SharedContext component from the container first, so that component is built
 * before the new ContextHelper is returned, once per call.
 */
package components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import common.SharedContext;
import helpers.ContextHelper;

public final class SettingsComponentFactory implements ComponentFactory {
    public static final SettingsComponentFactory INSTANCE = new SettingsComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        SharedContext sharedContext = (SharedContext) componentContainer.get(SharedContext.class);
        return new ContextHelper();
    }
}
