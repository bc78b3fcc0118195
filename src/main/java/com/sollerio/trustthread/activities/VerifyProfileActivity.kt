package com.sollerio.trustthread.activities

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.VerifyProfileClickListener
import dagger.hilt.android.AndroidEntryPoint
import com.sollerio.trustthread.databinding.ActivityBinding
import app.ui.VerifyProfileActivityBase

@AndroidEntryPoint
class VerifyProfileActivity : VerifyProfileActivityBase(){

    lateinit var binding: ActivityBinding

    var selectedOption = ""

    /** The chosen gender, as VerifyProfileClickListener names it. */
    var gender: String
        get() = selectedOption
        set(value) { selectedOption = value }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; setContentView below attaches it.
        val view = layoutInflater.inflate(2131558449, null, false)

        // Every required child view has to be present in the inflated layout
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws NullPointerException with the resource name if the view is absent,
        // discarded ones included.
        val button = findRequiredView<AppCompatButton>(2131361930)
        val input = findRequiredView<EditText>(2131362066)
        findRequiredView<EditText>(2131362067)
        findRequiredView<ImageView>(2131362194)
        findRequiredView<ImageView>(2131362205)
        val firstLayout = findRequiredView<LinearLayout>(2131362272)
        val secondLayout = findRequiredView<LinearLayout>(2131362273)
        // The layout root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        findRequiredView<TextView>(2131362637)
        findRequiredView<TextView>(2131362638)
        val linkView = findRequiredView<TextView>(2131362639)
        findRequiredView<Toolbar>(2131362707)
        // The link text view is kept in binding because its text is replaced just below.
        binding = ActivityBinding(root, button, input, firstLayout, secondLayout, linkView, 3)
        setContentView(binding.root as ConstraintLayout)

        (binding.fourthView as TextView).text = Html.fromHtml(
            "$LINK_HTML <font color=#F5A623>Continue </font> $LINK_HTML_TAG"
        )

        (binding.secondView as LinearLayout).setOnClickListener(VerifyProfileClickListener(this, 0))
        (binding.thirdView as LinearLayout).setOnClickListener(VerifyProfileClickListener(this, 1))
        (binding.button as AppCompatButton).setOnClickListener(VerifyProfileClickListener(this, 2))
    }

    /**
     * Grey fragments that wrap the separately coloured "Continue" span built in onCreate. fromHtml
     * collapses runs of spaces, so the double space after "tap" shows as one.
     */
    private companion object {
        const val LINK_HTML = "<font color=#999999>When you tap  </font>"
        const val LINK_HTML_TAG = "<font color=#999999>, We'll send a verification code to your WhatsApp. Please check your Whatsapp, then enter the code on the next screen to verify your number. This helps ensure the security of your account.</font>"
    }
}
