package app.functional;

import function.FunctionBase;

public interface HexaFunction extends FunctionBase {
    /**
     * The sixth argument is a boxed Integer, so it can be null.
     */
    Object invokeSixWithFlag(Object a, Object b, Object c, Object d, Object e, Integer f);
}
