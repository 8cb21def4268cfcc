/*
 * Keeps a reflective member, its return type, an optional container class and a parameter type
 * list behind CallableInfo, and leaves call to subclasses. The constructor puts the container
 * ahead of the given types, so container Foo with types [int, String] gives the list [Foo, int,
 * String]. checkInstance rejects a missing or wrongly typed receiver, and callInternal passes
 * argument checks to CallChecks.
 */
package kotlin.reflect.callables;

import app.compose.PairListBuilder;
import app.util.collections.ArrayElements;
import app.util.collections.CollectionUtils;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;
import validation.CallChecks;

public abstract class CallableBase implements CallableInfo {
    public CallableBase(Member member, Type type, Class container, Type[] types) {
        super();
        this.member = member;
        this.returnType = type;
        this.container = container;
        List list;
        if (container != null) {
            // The container class comes first, followed by the given parameter types
            PairListBuilder builder = new PairListBuilder(2);
            builder.add(container);
            builder.addSpread(types);
            list = CollectionUtils.listOf(builder.toArray(new Type[builder.size()]));
            // If listOf returns null, the list falls back to the given types alone, without the
            // container.
            if (list == null) {
                list = ArrayElements.asList(types);
            }
        } else {
            list = ArrayElements.asList(types);
        }
        this.parameters = list;
    }

    public final void checkInstance(Object arg) {
        // A null argument is rejected before isInstance is called. Objects whose class is not the
        // declaring class or a subclass of it are rejected as well.
        if (arg == null || !member.getDeclaringClass().isInstance(arg)) {
            throw new IllegalArgumentException("An object member requires the object instance passed as the first argument.");
        }
    }

    @Override
    public final List getParameters() {
        return this.parameters;
    }

    @Override
    public final Member getMember() {
        return this.member;
    }

    public void callInternal(Object[] arg) {
        // This base version only validates the arguments. Subclasses may override it.
        CallChecks.checkArguments(this, arg);
    }

    @Override
    public final Type getReturnType() {
        return this.returnType;
    }

    public final Member member;
    public final Type returnType;
    public final Class container;
    public final List parameters;
}
