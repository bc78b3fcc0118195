package app.ui

import android.content.Intent
import android.view.View
import com.sollerio.trustthread.activities.VerifyProfileActivity
import com.sollerio.trustthread.activities.VerifyWhatsappNumberActivity
import com.sollerio.trustthread.utils.showToast
import com.sollerio.trustthread.utils.textEmpty

class VerifyProfileClickListener(val field: VerifyProfileActivity, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val boundHandler = field
        // Modes 0 and 1 pick a gender: the chosen layout gets the first background and the other
        // gets the second, so only one appears selected.
        if (mode == 0) {
            boundHandler.binding.maleLayout.setBackgroundResource(2131231131)
            boundHandler.binding.femaleLayout.setBackgroundResource(2131230962)
            boundHandler.gender = "Male"
        } else if (mode == 1) {
            boundHandler.binding.maleLayout.setBackgroundResource(2131230962)
            boundHandler.binding.femaleLayout.setBackgroundResource(2131231131)
            boundHandler.gender = "Female"
        } else {
            // Checks run in order and stop at the first failure: empty phone, then a length other
            // than 10, then no gender chosen.
            if (boundHandler.binding.editTextPhone.textEmpty) {
                boundHandler.showToast("Enter Phone")
            } else if (boundHandler.binding.editTextPhone.text.toString().length != 10) {
                boundHandler.showToast("Enter 10 digit Phone")
            } else if (boundHandler.gender == "") {
                boundHandler.showToast("Select Gender")
            } else {
                // The receiving activity must read the same "phone" and "gender" extra keys.
                val intent = Intent(boundHandler, VerifyWhatsappNumberActivity::class.java)
                intent.putExtra("phone", boundHandler.binding.editTextPhone.text.toString())
                intent.putExtra("gender", boundHandler.gender)
                boundHandler.startActivity(intent)
            }
        }
    }
}
