package app.functional;

import function.FunctionBase;

public interface TriFunction extends FunctionBase {
    /**
     * Takes three untyped arguments; callers must cast the returned Object themselves.
     */
    Object invoke(Object a, Object b, Object c);
}
