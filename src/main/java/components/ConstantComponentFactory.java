/*
 * Component factory that ignores the container and returns a new PooledService each time create is
 * called.
 */
package components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import common.PooledService;

public final class ConstantComponentFactory implements ComponentFactory {
    public static final ConstantComponentFactory INSTANCE = new ConstantComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new PooledService();
    }
}
