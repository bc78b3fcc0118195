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
import com.sollerio.trustthread.databinding.ActivitySettingsBinding

class SettingsActivity : AppCompatActivity() {

    lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached, so the view joins the window only through
        // setContentView below.
        val view = layoutInflater.inflate(2131558444, null, false)

        // Every required child view has to be present in the inflated layout
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views looked up without keeping a reference still throw here when absent, so a layout
        // missing any of them fails at startup, not later.
        findRequiredView<ConstraintLayout>(2131361995)
        findRequiredView<ImageView>(2131362172)
        findRequiredView<ImageView>(2131362173)
        findRequiredView<ImageView>(2131362174)
        findRequiredView<ImageView>(2131362175)
        val backButton = findRequiredView<ImageView>(2131362185)
        findRequiredView<ImageView>(2131362189)
        findRequiredView<ImageView>(2131362190)
        findRequiredView<ImageView>(2131362191)
        val supportLayout = findRequiredView<LinearLayout>(2131362290)
        // The layout root must itself be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val root = view as ConstraintLayout
        val termsLayout = findRequiredView<LinearLayout>(2131362443)
        val privacyLayout = findRequiredView<LinearLayout>(2131362578)
        findRequiredView<TextView>(2131362601)
        findRequiredView<TextView>(2131362602)
        findRequiredView<TextView>(2131362622)
        findRequiredView<TextView>(2131362630)
        findRequiredView<TextView>(2131362631)
        // Built only after every lookup has succeeded, so no field of binding holds a missing
        // view.
        binding = ActivitySettingsBinding(root, backButton, supportLayout, termsLayout, privacyLayout, 0)
        setContentView(binding.root)

        binding.backButton.setOnClickListener(
            ClickHandler(this, 4)
        )

        // One CustomTabsIntent, with the toolbar colour fixed before build(), is shared by all
        // three link listeners below; they differ only in their last argument.
        val customTabs = CustomTabsIntent.Builder()
        customTabs.setToolbarColor(getColor(2131100483))
        val customTabsIntent = customTabs.build()

        (binding.termsLayout as LinearLayout).setOnClickListener(LegalLinkClickListener(customTabsIntent, this, 0))
        (binding.privacyLayout as LinearLayout).setOnClickListener(LegalLinkClickListener(customTabsIntent, this, 1))
        (binding.supportLayout as LinearLayout).setOnClickListener(LegalLinkClickListener(customTabsIntent, this, 2))
    }
}
