/*
 * Turns each Resources state of a coin-transfer request from WalletActivity into UI, as a Kotlin
 * suspend lambda whose create stores the state in value for invokeSuspend. The supplied dialog
 * shows while Loading and is dismissed on Error or Success. A Success carrying a SimpleResponse
 * opens a non-cancelable result dialog. A true status first asks the view model to reload the user
 * and then shows the success layout. A false status shows the failed layout.
 */
package app.ui;

import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.sollerio.trustthread.R;
import com.sollerio.trustthread.activities.WalletActivity;
import com.sollerio.trustthread.models.SimpleResponse;
import com.sollerio.trustthread.utils.KotlinExtensionKt;
import com.sollerio.trustthread.utils.Resources;
import com.sollerio.trustthread.viewmodels.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class WalletResultObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final WalletActivity activity;
    /**
     * Progress dialog passed in by the activity. create hands the same dialog to every copy.
     */
    public final Dialog dialog;

    public WalletResultObserver(Dialog dialog, WalletActivity walletActivity, Continuation completion) {
        super(2, completion);
        this.activity = walletActivity;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object resources, Object continuation) {
        return ((WalletResultObserver) create(resources, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object resources, Continuation completion) {
        WalletResultObserver walletResultObserver = new WalletResultObserver(this.dialog, this.activity, completion);
        walletResultObserver.value = resources;
        return walletResultObserver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Dialog confirmationDialog;
        ResultKt.throwOnFailure(result);
        Resources resources = (Resources) this.value;
        if (!(resources instanceof Resources.Empty)) {
            if (resources instanceof Resources.Error) {
                // On Error, the error goes to the debug log and the user sees only a generic toast
                // before the dialog closes.
                Log.d("@@@", "onCreate: " + resources.getError());
                KotlinExtensionKt.showToast(this.activity, "Something went wrong !");
                this.dialog.dismiss();
            } else if (resources instanceof Resources.Loading) {
                this.dialog.show();
            } else if (resources instanceof Resources.Success) {
                this.dialog.dismiss();
                SimpleResponse simpleResponse = (SimpleResponse) resources.getData();
                // Null data ends the handling with the progress dialog already gone and no result
                // dialog shown.
                if (simpleResponse != null) {
                    if (simpleResponse.getStatus()) {
                        // Asks the view model to fetch the user whose id is read from shared
                        // preferences, before the success dialog is built.
                        this.activity.getViewModel().getUserById(KotlinExtensionKt.getUserFromSharedPref(this.activity));
                        confirmationDialog = new Dialog(this.activity);
                        // This must come before setContentView, because Android rejects window
                        // feature requests once content has been added.
                        confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        LayoutInflater inflater = LayoutInflater.from(this.activity);
                        // Inflated without a parent, then set as the whole dialog content.
                        View sheetView = inflater.inflate(R.layout.coins_transfer_success_bottom_sheet, (ViewGroup) null);
                        confirmationDialog.setContentView(sheetView);
                        Window window = confirmationDialog.getWindow();
                        if (window != null) {
                            // A transparent window background lets the layout's own shape show in
                            // place of the default dialog frame.
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                        // Not cancelable, so Back and outside touches leave it open. The okay
                        // button gets a DialogDismissClickListener for this dialog.
                        confirmationDialog.setCancelable(false);
                        ((Button) sheetView.findViewById(R.id.okay_got_it)).setOnClickListener(new DialogDismissClickListener(confirmationDialog, 3));
                        confirmationDialog.show();
                    } else {
                        // A false status builds the same kind of dialog from the failed layout,
                        // and does not ask the view model to reload the user.
                        confirmationDialog = new Dialog(this.activity);
                        confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        LayoutInflater inflater = LayoutInflater.from(this.activity);
                        View sheetView = inflater.inflate(R.layout.coins_transfer_failed_bottom_sheet, (ViewGroup) null);
                        confirmationDialog.setContentView(sheetView);
                        Window window = confirmationDialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                        confirmationDialog.setCancelable(false);
                        ((Button) sheetView.findViewById(R.id.okay_got_it)).setOnClickListener(new DialogDismissClickListener(confirmationDialog, 4));
                        confirmationDialog.show();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
