/*
 * Submits the four-box OTP on the login screen, choosing between login and account creation by the
 * isLogin text. The code is built only when all four boxes are filled, in box order 3 to 6;
 * otherwise a toast asks for a valid OTP. A null result, including the one a null isLogin gives,
 * shows a generic error toast.
 */
package app.ui

import android.view.View
import com.sollerio.trustthread.activities.LoginOTPActivity
import com.sollerio.trustthread.utils.getTextEmpty
import com.sollerio.trustthread.utils.showToast
import android.view.View.OnClickListener

class OtpSubmitClickListener(
    val activity: LoginOTPActivity,
    val isLogin: String?,
    val phone: String,
    val gender: String,
    val name: String,
    val referCode: String
) : OnClickListener {
    override fun onClick(view: View?) {
        val loginOTPActivity = activity
        val editTextText3 = loginOTPActivity.binding.editTextText3
        val editTextText4 = loginOTPActivity.binding.editTextText4
        val editTextText5 = loginOTPActivity.binding.editTextText5
        val editTextText6 = loginOTPActivity.binding.editTextText6

        if (!getTextEmpty(editTextText3) && !getTextEmpty(editTextText4) &&
            !getTextEmpty(editTextText5) && !getTextEmpty(editTextText6)) {
            val otp = "" + editTextText3.text + editTextText4.text + editTextText5.text + editTextText6.text
            // Existing users log in, new users get an account; a missing flag counts as failure
            val result = when (isLogin) {
                // Matching is exact. Only the text "true" logs in; any other non-null value, such
                // as "false" or "TRUE", creates an account using gender, name and referCode.
                null -> null
                "true" -> loginOTPActivity.mainViewModel.loginByPhone(phone, otp)
                else -> loginOTPActivity.mainViewModel.createAccount(phone, otp, gender, name, referCode)
            }
            if (result == null) {
                showToast(loginOTPActivity, "Something went wrong")
            }
        } else {
            showToast(loginOTPActivity, "Enter valid OTP")
        }
    }
}
