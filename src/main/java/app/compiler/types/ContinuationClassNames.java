/*
 * Holds one shared constant naming the experimental coroutines Continuation class by its fully
 * qualified name.
 */
package app.compiler.types;

public abstract class ContinuationClassNames {
    public static final ny.c_2 CONTINUATION = new ny.c_2("kotlin.coroutines.experimental.Continuation");
}
