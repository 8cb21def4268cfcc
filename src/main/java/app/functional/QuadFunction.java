package app.functional;

import function.FunctionBase;

public interface QuadFunction extends FunctionBase {
    /**
     * Takes four untyped arguments; callers must cast the returned Object themselves.
     */
    Object invoke(Object a, Object b, Object c, Object d);
}
