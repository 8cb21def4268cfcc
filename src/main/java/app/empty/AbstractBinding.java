/*
 * Empty abstract base class that declares no members.
 */
package app.empty;

public abstract class AbstractBinding {
}
