package app.lambdas;

import android.content.Context;

import appcontext.ContextModule;
import app.di.AppComponent;
import app.modules.ComponentModule;
import app.util.compat.ScopeProvider;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import modules.ApplicationModule;

/**
 * The component suppliers that the Hilt component managers call once, the first time a component
 * is asked for. Kind 26: BaseApplication's application graph (AppComponent), built over the
 * application's context with the component's module instances.
 */
public final class ComponentSupplierLambda implements ComponentSupplier {
    private final Object owner;
    private final int kind;

    public ComponentSupplierLambda(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 26:
                return new AppComponent(new ContextModule((Context) owner), ScopeProvider.INSTANCE,
                        new ComponentModule(), new ApplicationModule());
            default:
                throw new AssertionError(kind);
        }
    }
}
