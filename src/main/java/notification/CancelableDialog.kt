package notification

/** A dialog that can be cancelled; DialogCancelListener forwards the Android dialog's cancel to it. */
interface CancelableDialog {
    fun cancel()
}
