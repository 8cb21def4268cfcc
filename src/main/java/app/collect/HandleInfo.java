/*
 * Mutable holder for an optional handle radius, null until assigned.
 */
package app.collect;

public final class HandleInfo {
    public Float radius;
    public HandleInfo() {

    }
}
