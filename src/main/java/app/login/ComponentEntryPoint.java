/*
 * Marker interface with no members; HiltFragmentBaseWithStore casts its generated component to it.
 */
package app.login;

public interface ComponentEntryPoint {
}
