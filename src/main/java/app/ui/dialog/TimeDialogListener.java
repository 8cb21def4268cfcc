/*
 * Callback for a time dialog: a picked hour and minutes, or cancellation.
 */
package app.ui.dialog;

public interface TimeDialogListener {
    void onTimeSelected(int hour, int mins);

    void onTimeDialogCancelled();
}
