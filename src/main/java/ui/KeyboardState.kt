package ui

/** Whether the soft keyboard is shown, as the shop's search bars receive it. */
enum class KeyboardState {
    Opened,
    Closed,
}
