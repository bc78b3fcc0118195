/*
 * Shows the sign-up form and hands the phone number and login flag from the starting intent to the
 * submit button's listener. The layout's views are checked and bound first. The male and female
 * rows then each get a listener, told apart by the integer 0 or 1. The button gets one listener
 * that carries this activity and both intent values.
 */
package com.sollerio.trustthread.activities

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.GenderSelectClickListener
import app.ui.ActionClickListener
import app.ui.HiltSignUpActivityBase
import com.sollerio.trustthread.R
import com.sollerio.trustthread.viewmodels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.sollerio.trustthread.databinding.ActivityBinding

@AndroidEntryPoint
class SignUpActivity : HiltSignUpActivityBase(){

    /**
     * Created lazily on first access through the Hilt-provided factory, and kept across
     * configuration changes within this activity's scope.
     */
    private val viewModel by viewModels<MainViewModel>()

    lateinit var binding: ActivityBinding

    var gender = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; the binding root becomes the content view only after every
        // required view has been found.
        val view = layoutInflater.inflate(R.layout.activity_sign_up, null, false)

        // Every required child view has to be present in the inflated layout
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The button, both text inputs and both gender rows are kept for the binding; the images,
        // texts and toolbar are only checked for presence.
        val button = findRequiredView<AppCompatButton>(R.id.button)
        val nameInput = findRequiredView<EditText>(R.id.edit_text_name)
        val referCodeInput = findRequiredView<EditText>(R.id.edit_text_refer_code)
        findRequiredView<ImageView>(R.id.form_image_1)
        findRequiredView<ImageView>(R.id.form_image_2)
        val maleLayout = findRequiredView<LinearLayout>(R.id.male_layout)
        val femaleLayout = findRequiredView<LinearLayout>(R.id.female_layout)
        val root = view as ConstraintLayout
        findRequiredView<TextView>(R.id.form_text_1)
        findRequiredView<TextView>(R.id.form_text_2)
        findRequiredView<Toolbar>(R.id.toolbar)
        binding = ActivityBinding(root, button, nameInput, referCodeInput, maleLayout, femaleLayout, 2)
        setContentView(binding.root)

        // getStringExtra returns null when the starting intent lacks the key; both values reach
        // the button listener, a missing one as an empty string.
        val phoneNumber = intent.getStringExtra("phone")
        val isLogin = intent.getStringExtra("isLogin")

        // Both rows use the same listener class, with 0 for the male row and 1 for the female row,
        // and each receives this activity.
        binding.maleLayout.setOnClickListener(GenderSelectClickListener(this, 0))
        binding.femaleLayout.setOnClickListener(GenderSelectClickListener(this, 1))
        binding.button.setOnClickListener(ActionClickListener(this, phoneNumber.orEmpty(), isLogin.orEmpty(), 0))
    }
}
