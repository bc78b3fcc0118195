/*
 * Click listener that opens one of three fixed web pages in a Custom Tab over the settings screen,
 * chosen by kind: 0 opens the privacy policy page, 1 the terms page, and any other value the
 * account deletion page.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import com.sollerio.trustthread.activities.SettingsActivity;

public final class LegalLinkClickListener implements View.OnClickListener {
    public final CustomTabsIntent tabsIntent;
    public final SettingsActivity activity;
    public final int kind;

    public LegalLinkClickListener(CustomTabsIntent tabsIntent, SettingsActivity activity, int kind) {
        this.kind = kind;
        this.tabsIntent = tabsIntent;
        // The settings activity serves as the Context that launchUrl starts the tab from.
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                this.tabsIntent.launchUrl(this.activity, Uri.parse("https://app.example/privacy-policy/"));
                break;
            case 1:
                this.tabsIntent.launchUrl(this.activity, Uri.parse("https://app.example/terms-conditions/"));
                break;
            default:
                // Any kind other than 0 or 1 lands here, including negative values.
                this.tabsIntent.launchUrl(this.activity, Uri.parse("https://app.example/deletion-account/"));
                break;
        }
    }
}
