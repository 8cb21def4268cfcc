/*
 * A kotlin.Function whose single method takes four untyped Object arguments and returns Object.
 */
package app.functional;

import kotlin.Function;

public interface QuadFunction extends Function {
    Object invoke(Object a, Object b, Object c, Object d);
}
