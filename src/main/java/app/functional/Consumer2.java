/*
 * Marker interface that extends kotlin.Function and declares no methods of its own.
 */
package app.functional;

import kotlin.Function;

public interface Consumer2 extends Function {
}
