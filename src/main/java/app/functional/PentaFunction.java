/*
 * A kotlin.Function whose single method takes five untyped Object arguments and returns Object.
 */
package app.functional;

import kotlin.Function;

public interface PentaFunction extends Function {
    Object invokeFive(Object a, Object b, Object c, Object d, Object e);
}
