package app.base;

/**
 * The fragment component's injector role for FilterScreenFragment (BaseHiltDialogFragment casts
 * the component to it before reading the config); declares no members.
 */
public interface DialogFragmentEntryPoint {
}
