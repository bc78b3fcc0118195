/*
 * Handles taps on the on-screen OTP keypad. Each kind maps to one digit button: the listener plays
 * the shared fade-in animation on that button and posts the digit, as a string, to the activity's
 * otpResult. The mapping is offset, not identity. Kinds 0 to 4 are the digits 6, 7, 8, 9 and 0,
 * kinds 5 to 8 are the digits 1 to 4, and every other kind, negatives included, is the digit 5.
 */
package app.ui

import android.view.View
import android.view.animation.Animation
import com.sollerio.trustthread.activities.LoginOTPActivity
import android.view.View.OnClickListener

// Animates the pressed key and posts its digit
class OtpDigitClickListener(
    val activity: LoginOTPActivity,
    val animFadeIn: Animation,
    val kind: Int
) : OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // For example, kind 7 animates digitThree and posts "3".
            0 -> {
                val loginOTPActivity = activity
                loginOTPActivity.binding.digitSix.startAnimation(animFadeIn)
                loginOTPActivity.otpResult.postValue("6")
            }

            1 -> {
                val loginOTPActivity = activity
                loginOTPActivity.binding.digitSeven.startAnimation(animFadeIn)
                loginOTPActivity.otpResult.postValue("7")
            }

            2 -> {
                val loginOTPActivity = activity
                loginOTPActivity.binding.digitEight.startAnimation(animFadeIn)
                loginOTPActivity.otpResult.postValue("8")
            }

            3 -> {
                val loginOTPActivity = activity
                loginOTPActivity.binding.digitNine.startAnimation(animFadeIn)
                loginOTPActivity.otpResult.postValue("9")
            }

            4 -> {
                val loginOTPActivity = activity
                loginOTPActivity.binding.digitZero.startAnimation(animFadeIn)
                loginOTPActivity.otpResult.postValue("0")
            }

            5 -> {
                val loginOTPActivity = activity
                loginOTPActivity.binding.digitOne.startAnimation(animFadeIn)
                loginOTPActivity.otpResult.postValue("1")
            }

            6 -> {
                val loginOTPActivity = activity
                loginOTPActivity.binding.digitTwo.startAnimation(animFadeIn)
                loginOTPActivity.otpResult.postValue("2")
            }

            7 -> {
                val loginOTPActivity = activity
                loginOTPActivity.binding.digitThree.startAnimation(animFadeIn)
                loginOTPActivity.otpResult.postValue("3")
            }

            8 -> {
                val loginOTPActivity = activity
                loginOTPActivity.binding.digitFour.startAnimation(animFadeIn)
                loginOTPActivity.otpResult.postValue("4")
            }

            else -> {
                val loginOTPActivity = activity
                loginOTPActivity.binding.digitFive.startAnimation(animFadeIn)
                loginOTPActivity.otpResult.postValue("5")
            }
        }
    }
}
