/*
 * Abstract base that stores three references fixed at construction, while each subclass supplies
 * its own kind. toString joins the runtime class name with that kind.
 */
package app.compiler.types;

import ox.v0;

public abstract class CallableDescriptorBase {

    public final ky.f_2 containerKey;
    public final ky.h_2 nameResolver;
    public final v0 sourceFile;

    public CallableDescriptorBase(
            ky.f_2 containerKey,
            ky.h_2 nameResolver,
            v0 sourceFile
    ) {
        this.containerKey = containerKey;
        this.nameResolver = nameResolver;
        this.sourceFile = sourceFile;
    }

    public abstract ny.c_2 getCallableKind();

    @Override
    public final String toString() {
        // Uses the runtime subclass name, so two subclasses print differently even for the same
        // kind. The method is final, so no subclass can change the format.
        return getClass().getSimpleName() + ": " + getCallableKind();
    }
}
