/*
 * Turns each checkUserExist result into UI steps: Loading shows the dialog, Error dismisses it and
 * shows a toast, Empty does nothing, and Success picks the next screen. The phone number and an
 * "isLogin" string flag go to that screen as extras.
 */
package app.ui

import android.app.Dialog
import android.content.Intent
import com.sollerio.trustthread.activities.LoginOTPActivity
import com.sollerio.trustthread.activities.LoginPhoneActivity
import com.sollerio.trustthread.activities.SignUpActivity
import com.sollerio.trustthread.models.SimpleResponse
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.utils.showToast
import kotlinx.coroutines.delay

suspend fun checkUserExistHandler(
    value: Resources<SimpleResponse>,
    progress: Dialog,
    activity: LoginPhoneActivity
) {
    when (value) {
        is Resources.Empty -> {

        }

        is Resources.Error -> {

            progress.dismiss()
            activity.showToast("Something went wrong")
        }

        is Resources.Loading -> {
            progress.show()
        }

        is Resources.Success -> {

            // Under collectLatest, a newer value arriving during this one-second wait cancels it,
            // so the dialog stays open and no screen starts for this result.
            delay(1000)
            progress.dismiss()
            // Null data opens nothing.
            value.data?.let {
                // A true status opens LoginOTPActivity with isLogin "true"; false opens
                // SignUpActivity with "false".
                if (it.status) {
                    val intent = Intent(activity, LoginOTPActivity::class.java)
                    intent.putExtra("phone", activity.phoneNumber)
                    intent.putExtra("isLogin", "true")
                    activity.startActivity(intent)
                } else {
                    val intent = Intent(activity, SignUpActivity::class.java)
                    intent.putExtra("phone", activity.phoneNumber)
                    intent.putExtra("isLogin", "false")
                    activity.startActivity(intent)

                }
            }

        }
    }
}
