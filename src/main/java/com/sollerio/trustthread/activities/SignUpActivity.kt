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
import app.ui.GenderSelectClickListener as SignUpClickListener
import app.ui.ActionClickListener
import app.ui.HiltSignUpActivityBase
import com.sollerio.trustthread.viewmodels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.sollerio.trustthread.databinding.ActivityBinding

@AndroidEntryPoint
class SignUpActivity : HiltSignUpActivityBase(){

    private val viewModel by viewModels<MainViewModel>()

    lateinit var binding: ActivityBinding

    var selectedOption = ""

    /** The chosen gender, under the name the gender tiles and the button listener use. */
    var phoneNumber by this::selectedOption

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached; setContentView below attaches it.
        val view = layoutInflater.inflate(2131558445, null, false)

        // Every required child view has to be present in the inflated layout
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws NullPointerException naming the resource if the layout lacks that
        // view, including ones whose result is discarded.
        val button = findRequiredView<AppCompatButton>(2131361930)
        val firstInput = findRequiredView<EditText>(2131362065)
        val secondInput = findRequiredView<EditText>(2131362068)
        findRequiredView<ImageView>(2131362194)
        findRequiredView<ImageView>(2131362205)
        val firstLayout = findRequiredView<LinearLayout>(2131362272)
        val secondLayout = findRequiredView<LinearLayout>(2131362273)
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = view as ConstraintLayout
        findRequiredView<TextView>(2131362637)
        findRequiredView<TextView>(2131362638)
        findRequiredView<Toolbar>(2131362707)
        binding = ActivityBinding(root, button, firstInput, secondInput, firstLayout, secondLayout, 2)
        setContentView(binding.root as ConstraintLayout)

        // getStringExtra returns null when the starting intent lacks the key; both values reach
        // the button listener, a missing one as an empty string.
        val phoneNumber = intent.getStringExtra("phone")
        val isLogin = intent.getStringExtra("isLogin")

        (binding.thirdView as LinearLayout).setOnClickListener(SignUpClickListener(this, 0))
        (binding.fourthView as LinearLayout).setOnClickListener(SignUpClickListener(this, 1))
        (binding.button as AppCompatButton).setOnClickListener(ActionClickListener(this, phoneNumber.orEmpty(), isLogin.orEmpty(), 0))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
