/*
 * A kotlin.Function whose single method takes three untyped Object arguments and returns Object.
 */
package app.functional;

import kotlin.Function;

public interface TriFunction extends Function {
    Object invoke(Object a, Object b, Object c);
}
