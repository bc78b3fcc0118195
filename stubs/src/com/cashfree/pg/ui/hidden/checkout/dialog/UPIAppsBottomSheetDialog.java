// Stand-in for the Cashfree PG SDK (not on Maven Central): a library-internal declaration the
// tree's kept library branches name; only the members they call, no behaviour.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class UPIAppsBottomSheetDialog {
    public static class UPIAdapter {
        public interface UPIAppSelectListener {
            void onSelect(String applicationName, String packageName, String isUri);
        }
    }

    public static void d(UPIAppsBottomSheetDialog dialog, View view) {
    }

    public static void e(UPIAppsBottomSheetDialog dialog, String applicationName, String packageName, String isUri) {
    }

    public static void g(CoordinatorLayout layout, View view, FrameLayout sheet) {
    }
}
