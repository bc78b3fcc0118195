/*
 * Routes clicks from many screens through one listener: the integer action code picks a branch,
 * and target is cast to the type that branch expects, so pairing a code with the wrong target
 * throws ClassCastException when clicked. Branches cover leaving the main screen for the intro,
 * back or finish on several activities, OTP backspace, phone validation before asking the view
 * model whether the user exists, forwarding to static handlers of checkout classes, and clearing
 * or masking text fields through delegates. Any code without its own branch, including 8, 14,
 * negatives and values above 16, reaches the else branch.
 */
package app.listeners

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.cashfree.pg.ui.hidden.checkout.dialog.NBAppsBottomSheetDialog
import com.cashfree.pg.ui.hidden.checkout.dialog.QRDialog
import com.cashfree.pg.ui.hidden.checkout.dialog.UPIAppsBottomSheetDialog
import com.cashfree.pg.ui.hidden.checkout.subview.payment.EMIView
import com.cashfree.pg.ui.hidden.seamless.adapter.UPISeamlessAdapter
import com.sollerio.trustthread.MainActivity
import com.sollerio.trustthread.activities.IntroActivityActivity
import com.sollerio.trustthread.activities.ListenerProfileActivity
import com.sollerio.trustthread.activities.LoginOTPActivity
import com.sollerio.trustthread.activities.LoginPhoneActivity
import com.sollerio.trustthread.activities.SettingsActivity
import com.sollerio.trustthread.activities.TransactionActivity
import com.sollerio.trustthread.activities.TrustThreadChatActivity
import com.sollerio.trustthread.activities.VerifyWhatsappNumberActivity
import com.sollerio.trustthread.utils.getTextEmpty
import com.sollerio.trustthread.utils.showToast
import textinput.ClearTextDelegate
import textinput.IconClickDelegate
import textinput.PasswordToggleDelegate

// One listener shared by several screens; [action] selects which click behaviour runs for [target].
class ClickHandler(private val target: Any?, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val activity = target as MainActivity
                activity.startActivity(Intent(activity, IntroActivityActivity::class.java))
                // Finishing after starting the intro removes MainActivity from the back stack, so
                // Back from the intro does not return to it.
                activity.finish()
            }
            1 -> (target as ListenerProfileActivity).onBackPressed()
            2 -> {
                val activity = target as LoginOTPActivity
                // Backspace: clear the box at the current position and step back one
                if (activity.otpIndex == 4) {
                    activity.binding.otpBox4.text.clear()
                }
                if (activity.otpIndex == 3) {
                    activity.binding.otpBox3.text.clear()
                }
                if (activity.otpIndex == 2) {
                    activity.binding.otpBox2.text.clear()
                }
                if (activity.otpIndex == 1) {
                    activity.binding.otpBox1.text.clear()
                }
                // Example: otpIndex 3 clears otpBox3 and becomes 2; at 0 no box is cleared and the
                // index stays 0, so it never goes negative.
                if (activity.otpIndex > 0) {
                    activity.otpIndex--
                }
            }
            3 -> {
                val activity = target as LoginPhoneActivity
                val phoneInput = activity.binding.phoneInput
                // Only exactly 10 characters pass; an input of 9 or 11 characters shows the toast,
                // and then no number is stored or checked.
                if (!phoneInput.getTextEmpty() && phoneInput.text.length == 10) {
                    activity.phoneNumber = phoneInput.text.toString()
                    activity.mainViewModel.checkUserExistOrNot(activity.phoneNumber)
                } else {
                    activity.showToast("Enter valid Phone")
                }
            }
            4 -> (target as SettingsActivity).onBackPressed()
            5 -> (target as TransactionActivity).finish()
            6 -> (target as TrustThreadChatActivity).finish()
            7 -> {
                val activity = target as VerifyWhatsappNumberActivity
                // Backspace: clear the box at the current position and step back one
                if (activity.otpIndex == 4) {
                    activity.binding.otpBox4.text.clear()
                }
                if (activity.otpIndex == 3) {
                    activity.binding.otpBox3.text.clear()
                }
                if (activity.otpIndex == 2) {
                    activity.binding.otpBox2.text.clear()
                }
                if (activity.otpIndex == 1) {
                    activity.binding.otpBox1.text.clear()
                }
                // Same backspace steps as action 2, applied to the boxes and index of the WhatsApp
                // verification screen.
                if (activity.otpIndex > 0) {
                    activity.otpIndex--
                }
            }
            // Codes 9 to 13 pass the target and the clicked view to a static method of the
            // matching checkout class.
            9 -> NBAppsBottomSheetDialog.f(target as NBAppsBottomSheetDialog, view)
            10 -> QRDialog.e(target as QRDialog, view)
            11 -> UPIAppsBottomSheetDialog.d(target as UPIAppsBottomSheetDialog, view)
            12 -> EMIView.a(target as EMIView, view)
            13 -> UPISeamlessAdapter.UPIMoreViewHolder.a(target as UPISeamlessAdapter.UPIMoreViewHolder, view)
            15 -> {
                val delegate = target as ClearTextDelegate
                val editText = delegate.editText
                // A delegate without an edit text ignores the click, and the clear icon is
                // refreshed only after the text has been emptied.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.refreshClearIcon()
                }
            }
            16 -> (target as IconClickDelegate).handleIconClick()
            else -> {
                // Reached by every code not matched above, so the target must then be a
                // PasswordToggleDelegate.
                val delegate = target as PasswordToggleDelegate
                val textField = delegate.textField
                if (textField != null) {
                    // Keep the cursor where it was while switching between hidden and visible text
                    val selectionEnd = textField.selectionEnd
                    // A PasswordTransformationMethod means the text is hidden, so removing it
                    // shows plain text; otherwise the shared singleton instance hides it again.
                    if (textField.transformationMethod is PasswordTransformationMethod) {
                        textField.transformationMethod = null
                    } else {
                        textField.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when the field has no selection, and setSelection is
                    // skipped in that case.
                    if (selectionEnd >= 0) {
                        textField.setSelection(selectionEnd)
                    }
                    delegate.refreshToggleIcon()
                }
            }
        }
    }
}
