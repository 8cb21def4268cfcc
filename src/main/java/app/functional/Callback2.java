package app.functional;

import function.FunctionBase;

/**
 * Declares no methods of its own; it only marks a FunctionBase type.
 */
public interface Callback2 extends FunctionBase {
}
