package kotlin.jvm.internal;

/**
 * Kotlin's lambda base class ({@link Lambda}: a function object of a fixed arity) under the shrunk
 * name the app's merged lambda classes extend.
 */
public abstract class q_2<R> extends Lambda<R> {
    public q_2(int arity) {
        super(arity);
    }
}
