/*
 * Extends the resolver contract with two visit methods, one for a function member and one for a
 * property member, each returning an untyped result.
 */
package app.compiler.types;

public interface CallableVisitor extends CallableResolver {
    Object visitFunction(CallableDescriptorBase node, iy.g0_2 member, ez.a0_2 type);
    Object visitProperty(CallableDescriptorBase node, iy.g0_2 member, ez.a0_2 type);
}
