package account.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The account screen of [host]: its root content body (kind 1 of [AccountScreenActionHandler]),
 * which runs the pending navigation of the screen state and shows the themed account content.
 */
@Composable
fun AccountScreen(host: AccountScreenHost) {
    AccountScreenActionHandler(host, 1).invoke(currentComposer, 0)
}
