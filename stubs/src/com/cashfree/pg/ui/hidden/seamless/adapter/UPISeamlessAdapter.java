// Stand-in for the Cashfree PG SDK (not on Maven Central): a library-internal declaration the
// tree's kept library branches name; only the members they call, no behaviour.
package com.cashfree.pg.ui.hidden.seamless.adapter;

import android.view.View;

import com.cashfree.pg.core.api.utils.CFUPIApp;

public class UPISeamlessAdapter {
    public static class UPIMoreViewHolder {
        public static void a(UPIMoreViewHolder holder, View clicked) {
        }
    }

    public static class UPIViewHolder {
        public static void a(UPIViewHolder holder, CFUPIApp app, View clicked) {
        }
    }

    public static void a(UPISeamlessAdapter adapter, Boolean value) {
    }
}
