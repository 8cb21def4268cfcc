/*
 * Callback for a dialog: a selected item's id, or cancellation.
 */
package app.ui.dialog;

public interface DialogListener {
    void onItemSelected(long dialogId);

    void onDialogCancelled();
}
