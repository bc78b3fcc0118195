// Stand-in for the Cashfree PG SDK (not on Maven Central): a library-internal declaration the
// tree's kept library branches name; only the members they call, no behaviour.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;

public class NBAppsBottomSheetDialog {
    public static class NBAdapter {
        public interface NBAppSelectListener {
            void onSelect(int layoutWeight, String applicationName, String bankCode);
        }
    }

    public static void d(NBAppsBottomSheetDialog dialog, int layoutWeight, String applicationName, String bankCode) {
    }

    public static void f(NBAppsBottomSheetDialog dialog, View view) {
    }
}
