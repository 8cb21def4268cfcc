/*
 * On an Enter key-down it searches for the field's text, or for an empty string when the field is
 * missing, then clears the field and consumes the event.
 */
package app.search

import android.view.KeyEvent
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.dorravex.ui.views.searchbar.SearchBarView
import app.ui4.AppNavigator
import ui.ComposableLambdas

class SearchKeyListener(val searchBar: SearchBarView) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            val searchText =
                searchBar.binding?.centerSpinner?.let { ComposableLambdas.textString(it as TextInputEditText) } ?: ""
            (searchBar.router as AppNavigator).navigateToSearch(searchText, false)
            (searchBar.binding?.centerSpinner as TextInputEditText?)?.text?.clear()
            return true
        }
        // Other keys and the Enter key-up are not consumed, so the view's default handling still
        // runs.
        return false
    }
}
