package app.empty;

import views.ViewFinder;

public final class SingletonLayout extends ViewFinder {
    /**
     * Single shared instance of a ViewFinder subclass declaring no members.
     */
    public static final SingletonLayout INSTANCE = new SingletonLayout();
}
