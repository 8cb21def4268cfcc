/*
 * Single shared ViewFinder instance that adds no members.
 */
package app.empty;

import rg.ViewFinder;

public final class SingletonLayout extends ViewFinder {
    public static final SingletonLayout INSTANCE = new SingletonLayout();
}
