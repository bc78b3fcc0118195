/*
 * refreshClearIcon reads the field's current text on each call and keeps no state, so it has to
 * run again after every change.
 */
package textinput

import android.view.View
import android.widget.EditText

/**
 * The clear-text icon of a text field (ClickHandler action 15 clears the field): the icon shows
 * only while the field holds text.
 */
class ClearTextDelegate(val editText: EditText?, private val clearIcon: View?) {
    fun refreshClearIcon() {
        // A null field hides the icon, but a field holding only spaces still shows it.
        clearIcon?.visibility = if (editText?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
