/*
 * Handles three buttons on the profile verification screen, chosen by mode. Modes 0 and 1 select
 * male or female: they swap the two layout backgrounds and store the gender on the activity. Any
 * other mode validates the form and opens WhatsApp number verification.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.sollerio.trustthread.R
import com.sollerio.trustthread.activities.VerifyProfileActivity
import com.sollerio.trustthread.activities.VerifyWhatsappNumberActivity
import com.sollerio.trustthread.utils.showToast
import com.sollerio.trustthread.utils.textEmpty

class VerifyProfileClickListener(val activity: VerifyProfileActivity, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val verifyProfileActivity = activity
        if (mode == 0) {
            verifyProfileActivity.binding.maleLayout.setBackgroundResource(R.drawable.gender_option_selected)
            verifyProfileActivity.binding.femaleLayout.setBackgroundResource(R.drawable.gender_option_unselected)
            verifyProfileActivity.gender = "Male"
        } else if (mode == 1) {
            verifyProfileActivity.binding.maleLayout.setBackgroundResource(R.drawable.gender_option_unselected)
            verifyProfileActivity.binding.femaleLayout.setBackgroundResource(R.drawable.gender_option_selected)
            verifyProfileActivity.gender = "Female"
        } else {
            // Checks run in order and stop at the first failure: empty phone, then a length other
            // than exactly 10 characters, then no gender chosen. For example, "98765" shows "Enter
            // 10 digit Phone". Spaces or a leading plus count toward the length.
            if (verifyProfileActivity.binding.editTextPhone.textEmpty) {
                verifyProfileActivity.showToast("Enter Phone")
            } else if (verifyProfileActivity.binding.editTextPhone.text.toString().length != 10) {
                verifyProfileActivity.showToast("Enter 10 digit Phone")
            } else if (verifyProfileActivity.gender == "") {
                verifyProfileActivity.showToast("Select Gender")
            } else {
                // The phone text and chosen gender travel as the "phone" and "gender" extras for
                // VerifyWhatsappNumberActivity to read.
                val intent = Intent(verifyProfileActivity, VerifyWhatsappNumberActivity::class.java)
                intent.putExtra("phone", verifyProfileActivity.binding.editTextPhone.text.toString())
                intent.putExtra("gender", verifyProfileActivity.gender)
                verifyProfileActivity.startActivity(intent)
            }
        }
    }
}
