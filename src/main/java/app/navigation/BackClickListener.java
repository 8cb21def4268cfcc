package app.navigation;

/**
 * The fragment component as the bottom sheets (BaseSheetFragment: the quantity picker) receive it:
 * the fragment's component (app.di.ActivityComponent) implements it. It declares no members; the
 * sheet reads the component's bindings after a cast.
 */
public interface BackClickListener {
}
