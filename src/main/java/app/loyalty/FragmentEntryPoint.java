/*
 * Marks the component type that BaseHiltFragmentLite casts its provided value to.
 */
package app.loyalty;

public interface FragmentEntryPoint {
}
