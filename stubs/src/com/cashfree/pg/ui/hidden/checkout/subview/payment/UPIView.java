// Stand-in for the Cashfree PG SDK (not on Maven Central): a library-internal declaration the
// tree's kept library branches name; only the members they call, no behaviour.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

import com.cashfree.pg.core.api.utils.CFUPIApp;

import java.util.ArrayList;

public class UPIView {
    public interface UPIViewEvents {
    }

    public static void a(UPIView view, CFUPIApp app, ArrayList<CFUPIApp> apps, View clicked) {
    }

    public static void b(UPIView view, ArrayList<?> apps) {
    }

    public static void h(UPIView view, UPIViewEvents events, View clicked) {
    }
}
