/*
 * refreshToggleIcon recomputes the checked state from the field's current transformation on each
 * call and keeps no state.
 */
package textinput

import android.text.method.PasswordTransformationMethod
import android.widget.Checkable
import android.widget.EditText

/**
 * The show/hide icon of a password field (ClickHandler's last action toggles the masking): the
 * icon is checked while the text is shown.
 */
class PasswordToggleDelegate(val textField: EditText?, private val toggleIcon: Checkable?) {
    fun refreshToggleIcon() {
        // A null transformation counts as shown text and checks the icon, while a missing field
        // unchecks it.
        toggleIcon?.isChecked = textField != null && textField.transformationMethod !is PasswordTransformationMethod
    }
}
