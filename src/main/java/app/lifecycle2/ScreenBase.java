/*
 * Empty abstract base class with no fields, constructors or methods declared.
 */
package app.lifecycle2;

public abstract class ScreenBase {
}
