package app.ui

import android.view.View
import com.sollerio.trustthread.R
import com.sollerio.trustthread.activities.SignUpActivity
import android.view.View.OnClickListener

// kind 0 selects male, any other kind selects female
class GenderSelectClickListener(
    val activity: SignUpActivity,
    val kind: Int
) : OnClickListener {
    /**
     * The two backgrounds swap, so only one layout shows the selected drawable. The chosen label
     * goes into gender, and the sign-up check treats an empty gender as no gender
     * picked.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val signUpActivity = activity
                signUpActivity.binding.maleLayout.setBackgroundResource(R.drawable.gender_option_selected)
                signUpActivity.binding.femaleLayout.setBackgroundResource(R.drawable.gender_option_unselected)
                signUpActivity.gender = "Male"
            }

            else -> {
                val signUpActivity = activity
                signUpActivity.binding.maleLayout.setBackgroundResource(R.drawable.gender_option_unselected)
                signUpActivity.binding.femaleLayout.setBackgroundResource(R.drawable.gender_option_selected)
                signUpActivity.gender = "Female"
            }
        }
    }
}
