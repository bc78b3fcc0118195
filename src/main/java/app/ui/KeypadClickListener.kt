package app.ui

import android.view.View
import android.view.animation.Animation
import com.sollerio.trustthread.activities.VerifyWhatsappNumberActivity

/**
 * One listener per keypad button, and mode picks both the button and the digit. Modes 0–3 give
 * 6–9, mode 4 gives 0, modes 5–8 give 1–4, and any other mode gives 5.
 */
class KeypadClickListener(
    val field: VerifyWhatsappNumberActivity,
    val animation: Animation,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val buttonAnim = animation
        val boundHandler = field
        if (mode == 0) {
            boundHandler.binding.button6.startAnimation(buttonAnim)
            // postValue delivers on the main thread later. If several taps post before delivery,
            // observers see only the last digit.
            boundHandler.statusLiveData.postValue("6")
        } else if (mode == 1) {
            boundHandler.binding.button7.startAnimation(buttonAnim)
            boundHandler.statusLiveData.postValue("7")
        } else if (mode == 2) {
            boundHandler.binding.button8.startAnimation(buttonAnim)
            boundHandler.statusLiveData.postValue("8")
        } else if (mode == 3) {
            boundHandler.binding.button9.startAnimation(buttonAnim)
            boundHandler.statusLiveData.postValue("9")
        } else if (mode == 4) {
            boundHandler.binding.button0.startAnimation(buttonAnim)
            boundHandler.statusLiveData.postValue("0")
        } else if (mode == 5) {
            boundHandler.binding.button1.startAnimation(buttonAnim)
            boundHandler.statusLiveData.postValue("1")
        } else if (mode == 6) {
            boundHandler.binding.button2.startAnimation(buttonAnim)
            boundHandler.statusLiveData.postValue("2")
        } else if (mode == 7) {
            boundHandler.binding.button3.startAnimation(buttonAnim)
            boundHandler.statusLiveData.postValue("3")
        } else if (mode == 8) {
            boundHandler.binding.button4.startAnimation(buttonAnim)
            boundHandler.statusLiveData.postValue("4")
        } else {
            boundHandler.binding.button5.startAnimation(buttonAnim)
            boundHandler.statusLiveData.postValue("5")
        }
    }
}
