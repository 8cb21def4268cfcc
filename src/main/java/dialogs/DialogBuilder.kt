package dialogs

/** The app's name for the AppCompat alert-dialog builder. */
typealias DialogBuilder = androidx.appcompat.app.AlertDialog.Builder
