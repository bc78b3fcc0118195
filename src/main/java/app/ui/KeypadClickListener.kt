/*
 * Click listener for one key of a numeric keypad on the WhatsApp verification screen. Its fixed
 * mode picks which button plays the shared animation and which single-digit string is posted to
 * the activity's statusLiveData. One listener instance is built per key, each with its own mode.
 */
package app.ui

import android.view.View
import android.view.animation.Animation
import com.sollerio.trustthread.activities.VerifyWhatsappNumberActivity

class KeypadClickListener(
    val activity: VerifyWhatsappNumberActivity,
    val animation: Animation,
    val mode: Int
) : View.OnClickListener {
    /**
     * Mode is not the digit. Modes 0 to 4 give "6", "7", "8", "9", "0", and modes 5 to 8 give "1"
     * to "4". For example, mode 4 animates button0 and posts "0".
     */
    override fun onClick(view: View?) {
        val buttonAnim = animation
        val verifyWhatsappNumberActivity = activity
        if (mode == 0) {
            verifyWhatsappNumberActivity.binding.button6.startAnimation(buttonAnim)
            // postValue hands the digit to the main thread instead of setting it at once. If two
            // posts happen before it runs, observers receive only the last one.
            verifyWhatsappNumberActivity.statusLiveData.postValue("6")
        } else if (mode == 1) {
            verifyWhatsappNumberActivity.binding.button7.startAnimation(buttonAnim)
            verifyWhatsappNumberActivity.statusLiveData.postValue("7")
        } else if (mode == 2) {
            verifyWhatsappNumberActivity.binding.button8.startAnimation(buttonAnim)
            verifyWhatsappNumberActivity.statusLiveData.postValue("8")
        } else if (mode == 3) {
            verifyWhatsappNumberActivity.binding.button9.startAnimation(buttonAnim)
            verifyWhatsappNumberActivity.statusLiveData.postValue("9")
        } else if (mode == 4) {
            verifyWhatsappNumberActivity.binding.button0.startAnimation(buttonAnim)
            verifyWhatsappNumberActivity.statusLiveData.postValue("0")
        } else if (mode == 5) {
            verifyWhatsappNumberActivity.binding.button1.startAnimation(buttonAnim)
            verifyWhatsappNumberActivity.statusLiveData.postValue("1")
        } else if (mode == 6) {
            verifyWhatsappNumberActivity.binding.button2.startAnimation(buttonAnim)
            verifyWhatsappNumberActivity.statusLiveData.postValue("2")
        } else if (mode == 7) {
            verifyWhatsappNumberActivity.binding.button3.startAnimation(buttonAnim)
            verifyWhatsappNumberActivity.statusLiveData.postValue("3")
        } else if (mode == 8) {
            verifyWhatsappNumberActivity.binding.button4.startAnimation(buttonAnim)
            verifyWhatsappNumberActivity.statusLiveData.postValue("4")
        } else {
            // Catch-all branch: any mode outside 0 to 8, negative values included, acts as key 5.
            verifyWhatsappNumberActivity.binding.button5.startAnimation(buttonAnim)
            verifyWhatsappNumberActivity.statusLiveData.postValue("5")
        }
    }
}
