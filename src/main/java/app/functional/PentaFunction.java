package app.functional;

import function.FunctionBase;

public interface PentaFunction extends FunctionBase {
    /**
     * Takes five arguments and is named invokeFive, not invoke like its siblings.
     */
    Object invokeFive(Object a, Object b, Object c, Object d, Object e);
}
