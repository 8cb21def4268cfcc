/*
 * Callback for a date dialog: a picked year, month and day, or cancellation.
 */
package app.ui.dialog;

public interface DateDialogListener {
    void onDateSelected(int year, int month, int day);

    void onDateDialogCancelled();
}
