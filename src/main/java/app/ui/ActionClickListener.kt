/*
 * Runs one of several click actions chosen by kind. Kind 0 checks the sign-up form and passes its
 * fields to the OTP screen as intent extras. Kind 1 joins four OTP boxes into one code and sends
 * it, with the stored user, to the view model's profile update. Kind 2 asks for confirmation
 * before removing a listener from favourites. Any other kind passes everything to UPIView.a. If a
 * kind is paired with argument types it does not expect, the failure is a ClassCastException when
 * the view is clicked, not when the listener is built.
 */
package app.ui

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cashfree.pg.core.api.utils.CFUPIApp
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UPIView
import com.sollerio.trustthread.activities.LoginOTPActivity
import com.sollerio.trustthread.activities.SignUpActivity
import com.sollerio.trustthread.activities.VerifyWhatsappNumberActivity
import com.sollerio.trustthread.models.GetAllListenersModel
import com.sollerio.trustthread.utils.getTextEmpty
import com.sollerio.trustthread.utils.getUserFromSharedPref
import com.sollerio.trustthread.utils.showToast
import com.sollerio.trustthread.viewmodels.MainViewModel
import app.adapters.DialogDismissListener
import app.adapters.RemoveFavouriteListener
import app.adapters.SimpleListenersAdapter
import com.sollerio.trustthread.databinding.FragmentListenersBinding
import java.io.Serializable
import java.util.ArrayList
import android.view.View.OnClickListener

// kind selects which click action runs; owner, argument and extra are cast per action
class ActionClickListener(
    val owner: Any,
    val argument: Any,
    val extra: Serializable,
    val kind: Int
) : OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val signUpActivity = owner as SignUpActivity
                val editName = signUpActivity.binding.editTextName
                val editReferCode = signUpActivity.binding.editTextText
                // Checks run in order and stop at the first failure, so a user who has given
                // neither a name nor a gender sees only "Enter Name".
                when {
                    getTextEmpty(editName) -> showToast(signUpActivity, "Enter Name")
                    // An empty gender means no gender was picked; GenderSelectClickListener
                    // sets it to "Male" or "Female".
                    signUpActivity.gender == "" -> showToast(signUpActivity, "Select Gender")
                    else -> {
                        // argument becomes the phone and extra the isLogin flag, and both must be
                        // Strings here. The flag travels as text, not as a Boolean.
                        val intent = Intent(signUpActivity, LoginOTPActivity::class.java).apply {
                            putExtra("phone", argument as String)
                            putExtra("name", editName.text.toString())
                            putExtra("referCode", editReferCode.text.toString())
                            putExtra("gender", signUpActivity.gender)
                            putExtra("isLogin", extra as String)
                        }
                        signUpActivity.startActivity(intent)
                    }
                }
            }

            1 -> {
                val verifyWhatsappNumberActivity = owner as VerifyWhatsappNumberActivity
                val referCode = argument as String
                val countryCode = extra as String

                val editTextText3 = verifyWhatsappNumberActivity.binding.editTextText3
                val editTextText4 = verifyWhatsappNumberActivity.binding.editTextText4
                val editTextText5 = verifyWhatsappNumberActivity.binding.editTextText5
                val editTextText6 = verifyWhatsappNumberActivity.binding.editTextText6

                // If any one of the four boxes is empty, the whole code is rejected and nothing
                // reaches the view model.
                if (getTextEmpty(editTextText3) || getTextEmpty(editTextText4) ||
                    getTextEmpty(editTextText5) || getTextEmpty(editTextText6)) {

                    showToast(verifyWhatsappNumberActivity, "Enter valid OTP")
                } else {
                    // Boxes are joined in the fixed order 3, 4, 5, 6, so entries 1, 2, 3 and 4 in
                    // those boxes give "1234".
                    val otp = buildString {
                        append(editTextText3.text)
                        append(editTextText4.text)
                        append(editTextText5.text)
                        append(editTextText6.text)
                    }
                    val mainViewModel = verifyWhatsappNumberActivity.viewModel
                    // referCode comes from argument and countryCode from extra, so the listener
                    // must be built with them in that order.
                    mainViewModel.updateProfile(
                        getUserFromSharedPref(verifyWhatsappNumberActivity),
                        referCode,
                        countryCode,
                        otp
                    )
                }
            }

            2 -> {
                val fragmentListenersBinding = owner as FragmentListenersBinding
                val simpleListenersAdapter = argument as SimpleListenersAdapter
                val dialogBuilder = AlertDialog.Builder(fragmentListenersBinding.root.context)
                dialogBuilder.setMessage("Are you sure want to remove from favourite?")
                dialogBuilder.setTitle("Remove")
                // With cancelable set to false, back presses and outside taps are ignored, so the
                // dialog closes only through its two buttons.
                dialogBuilder.setCancelable(false)
                dialogBuilder.setNegativeButton("No", DialogDismissListener(0))
                // extra must be the GetAllListenersModel of the tapped row. It goes, with the
                // adapter, to RemoveFavouriteListener, which is called only when Yes is pressed.
                dialogBuilder.setPositiveButton("Yes", RemoveFavouriteListener(simpleListenersAdapter, extra as GetAllListenersModel))
                dialogBuilder.show()
            }

            else -> UPIView.a(owner as UPIView, argument as CFUPIApp, extra as ArrayList<CFUPIApp>, view)
        }
    }
}
