/*
 * Contract for collecting names, supertypes and callables, and for resolving functions,
 * properties, getters, setters and extensions against a container descriptor. Three of its resolve
 * methods also take a CallableKind. Every result is a raw list, so callers must cast the elements
 * themselves.
 */
package app.compiler.types;

import iy.q0_2;
import iy.v0;
import iy.y0_2;

import java.util.ArrayList;
import java.util.List;

public interface CallableResolver {

    ArrayList collectNames(q0_2 packageFqName, ky.f_2 nameResolver);

    List resolveFunctions(CurrencyEnum receiverType, iy.t_2 function);

    ArrayList collectSupertypes(CurrencyEnum receiverType);

    List resolveVisibleFunctions(CallableDescriptorBase container, oy.b result, CallableKind kind);

    List resolveVisibleProperties(CallableDescriptorBase nameResolver, oy.b typeTable, CallableKind supertypes);

    ArrayList collectCallables(v0 result, ky.f_2 resolver);

    List resolveGetters(CallableDescriptorBase callableDescriptor, iy.g0_2 member);

    List resolveSetters(CallableDescriptorBase callableDescriptor, iy.g0_2 member);

    List resolveExtensions(CallableDescriptorBase callableDescriptor, oy.b nameResolver, CallableKind typeTable, int typeResolver, y0_2 supertypes);
}
