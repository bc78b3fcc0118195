/*
 * Shows a phone verification form with male and female rows, a submit button and an info text
 * built from HTML. The required views are checked and bound first. The info text is then replaced
 * with styled text. One listener class serves all three clickable views, told apart by 0, 1 and 2.
 */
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
import com.sollerio.trustthread.R
import dagger.hilt.android.AndroidEntryPoint
import com.sollerio.trustthread.databinding.ActivityBinding
import app.ui.VerifyProfileActivityBase

@AndroidEntryPoint
class VerifyProfileActivity : VerifyProfileActivityBase(){

    lateinit var binding: ActivityBinding

    var gender = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_verify_profile, null, false)

        // Every required child view has to be present in the inflated layout
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val button = findRequiredView<AppCompatButton>(R.id.button)
        // The phone input is kept; the second input, the images, the texts and the toolbar are
        // only checked for presence.
        val phoneInput = findRequiredView<EditText>(R.id.edit_text_phone)
        findRequiredView<EditText>(R.id.edit_text_secondary)
        findRequiredView<ImageView>(R.id.form_image_1)
        findRequiredView<ImageView>(R.id.form_image_2)
        val maleLayout = findRequiredView<LinearLayout>(R.id.male_layout)
        val femaleLayout = findRequiredView<LinearLayout>(R.id.female_layout)
        val root = view as ConstraintLayout
        findRequiredView<TextView>(R.id.form_text_1)
        findRequiredView<TextView>(R.id.form_text_2)
        val infoText = findRequiredView<TextView>(R.id.info_text)
        findRequiredView<Toolbar>(R.id.toolbar)
        // The info text view is kept in binding because its text is replaced just below.
        binding = ActivityBinding(root, button, phoneInput, maleLayout, femaleLayout, infoText, 3)
        setContentView(binding.root)

        (binding.infoText as TextView).text = Html.fromHtml(
            "$LINK_HTML <font color=#F5A623>Continue </font> $LINK_HTML_TAG"
        )

        // Three separate listener instances, each holding this activity; only the trailing integer
        // differs between them.
        binding.maleLayout.setOnClickListener(VerifyProfileClickListener(this, 0))
        binding.femaleLayout.setOnClickListener(VerifyProfileClickListener(this, 1))
        binding.button.setOnClickListener(VerifyProfileClickListener(this, 2))
    }

    /**
     * Private to this class; each string carries its own font tags, so the HTML above depends only
     * on the Continue span sitting between them.
     */
    private companion object {
        const val LINK_HTML = "<font color=#999999>When you tap  </font>"
        const val LINK_HTML_TAG = "<font color=#999999>, We'll send a verification code to your WhatsApp. Please check your Whatsapp, then enter the code on the next screen to verify your number. This helps ensure the security of your account.</font>"
    }
}
