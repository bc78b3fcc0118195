/*
 * Builds the settings screen from an inflated layout, checks that each expected child view exists,
 * and wires the back button and three tappable rows. onCreate follows a fixed order: inflate, look
 * up the views, build the binding from the ones it keeps, set that as content, then attach
 * listeners. The privacy, terms and support rows share one Custom Tabs intent, and their listeners
 * differ only in the integer passed to them.
 */
package com.sollerio.trustthread.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.listeners.ClickHandler
import app.ui.LegalLinkClickListener
import com.sollerio.trustthread.R
import com.sollerio.trustthread.databinding.ActivitySettingsBinding

class SettingsActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener is attached; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so nothing is on screen until setContentView receives the
        // binding root.
        val view = layoutInflater.inflate(R.layout.activity_settings, null, false)

        // Every required child view has to be present in the inflated layout
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views looked up without keeping the result are only checked for presence; a missing one
        // throws with its resource name in the message, for example one ending in "id/top_bar".
        findRequiredView<ConstraintLayout>(R.id.top_bar)
        findRequiredView<ImageView>(R.id.settings_image_1)
        findRequiredView<ImageView>(R.id.settings_image_2)
        findRequiredView<ImageView>(R.id.settings_image_3)
        findRequiredView<ImageView>(R.id.settings_image_4)
        val backButton = findRequiredView<ImageView>(R.id.back_button)
        findRequiredView<ImageView>(R.id.settings_image_5)
        findRequiredView<ImageView>(R.id.settings_image_6)
        findRequiredView<ImageView>(R.id.settings_image_7)
        val supportLayout = findRequiredView<LinearLayout>(R.id.support_layout)
        // The layout's root must itself be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val root = view as ConstraintLayout
        val privacyLayout = findRequiredView<LinearLayout>(R.id.privacy_layout)
        val termsLayout = findRequiredView<LinearLayout>(R.id.terms_layout)
        findRequiredView<TextView>(R.id.settings_text_1)
        findRequiredView<TextView>(R.id.settings_text_2)
        findRequiredView<TextView>(R.id.title_text)
        findRequiredView<TextView>(R.id.settings_text_3)
        findRequiredView<TextView>(R.id.settings_text_4)
        binding = ActivitySettingsBinding(root, backButton, supportLayout, privacyLayout, termsLayout, 0)
        setContentView(binding.root)

        binding.backButton.setOnClickListener(
            ClickHandler(this, 4)
        )

        // The toolbar colour comes from R.color.accent, and the one built intent is reused by all
        // three row listeners below.
        val customTabs = CustomTabsIntent.Builder()
        customTabs.setToolbarColor(getColor(R.color.accent))
        val customTabsIntent = customTabs.build()

        binding.privacyLayout.setOnClickListener(LegalLinkClickListener(customTabsIntent, this, 0))
        binding.termsLayout.setOnClickListener(LegalLinkClickListener(customTabsIntent, this, 1))
        binding.supportLayout.setOnClickListener(LegalLinkClickListener(customTabsIntent, this, 2))
    }
}
