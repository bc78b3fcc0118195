/*
 * Drives the wallet screen's payment flow from Resources states. Loading shows the progress
 * dialog, and Error dismisses it and shows a toast. A Success carrying an order dismisses the
 * dialog, records the order id on the activity, and starts the Cashfree web checkout in the
 * PRODUCTION environment with that order's payment session id. Empty does nothing. As in the other
 * collectors, invoke calls create to copy the dialog and activity into a new instance holding the
 * value, then runs invokeSuspend synchronously.
 */
package app.ui;

import android.app.Dialog;

import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.base.exception.CFException;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutPayment;
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutTheme;
import com.sollerio.trustthread.activities.WalletActivity;
import com.sollerio.trustthread.models.GetCashFreeOrder;
import com.sollerio.trustthread.utils.KotlinExtensionKt;
import com.sollerio.trustthread.utils.Resources;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PaymentResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WalletActivity activity;
    /**
     * The progress dialog is shared by every state branch: it is shown on Loading and dismissed on
     * Error or on an order.
     */
    public final Dialog dialog;
    public Object resources;

    public PaymentResultCollector(
            Dialog dialog, WalletActivity walletActivity, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.activity = walletActivity;
    }

    @Override
    public final Continuation create(Object resources, Continuation continuation) {
        PaymentResultCollector paymentResultCollector = new PaymentResultCollector(this.dialog, this.activity, continuation);
        paymentResultCollector.resources = resources;
        return paymentResultCollector;
    }

    @Override
    public final Object invoke(Object resources, Object continuation) {
        ((PaymentResultCollector) create((Resources) resources, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Resources resources = (Resources) this.resources;
        // Empty, and any value that matches none of the three states, leaves the dialog and the
        // screen unchanged.
        if (!(resources instanceof Resources.Empty)) {
            if (resources instanceof Resources.Error) {
                this.dialog.dismiss();
                KotlinExtensionKt.showToast(this.activity, "Something went wrong !");
            } else if (resources instanceof Resources.Loading) {
                this.dialog.show();
            } else if (resources instanceof Resources.Success) {
                GetCashFreeOrder getCashFreeOrder = (GetCashFreeOrder) resources.getData();
                // A Success with a null order skips everything, including the dismiss, so the
                // dialog stays in whatever state it was in.
                if (getCashFreeOrder != null) {
                    this.dialog.dismiss();
                    String orderId = getCashFreeOrder.getData().getOrderId();
                    String paymentSessionId = getCashFreeOrder.getData().getPaymentSessionId();
                    WalletActivity walletActivity = this.activity;
                    // Recorded before the session is built, so the activity holds the order id
                    // even if the checkout setup below throws.
                    walletActivity.setCurrentOrderId(orderId);
                    try {
                        // The session ties the payment session id to the order id and fixes the
                        // environment to PRODUCTION. Both ids come from the same response.
                        CFSession session = new CFSession.CFSessionBuilder()
                                .setEnvironment(CFSession.Environment.PRODUCTION)
                                .setPaymentSessionID(paymentSessionId).setOrderId(orderId).build();

                        // The checkout navigation bar is styled black with white text.
                        CFWebCheckoutTheme theme =
                                new CFWebCheckoutTheme.CFWebCheckoutThemeBuilder()
                                        .setNavigationBarBackgroundColor("#000000")
                                        .setNavigationBarTextColor("#FFFFFF").build();

                        CFWebCheckoutPayment payment =
                                new CFWebCheckoutPayment.CFWebCheckoutPaymentBuilder()
                                        .setSession(session).setCFWebCheckoutUITheme(theme).build();

                        CFPaymentGatewayService gateway = CFPaymentGatewayService.getInstance();

                        // Hands the themed payment to the gateway, which runs the checkout from
                        // the wallet activity.
                        gateway.doPayment(walletActivity, payment);
                    } catch (CFException exception) {
                        exception.printStackTrace();
                        KotlinExtensionKt.showToast(walletActivity, "Something went wrong !");
                    }

                }
            }
        }
        return Unit.INSTANCE;
    }
}
