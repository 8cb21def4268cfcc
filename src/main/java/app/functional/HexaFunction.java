/*
 * A kotlin.Function that takes five Object arguments and one Integer and returns Object.
 */
package app.functional;

import kotlin.Function;

public interface HexaFunction extends Function {
    Object invokeSixWithFlag(Object a, Object b, Object c, Object d, Object e, Integer f);
}
