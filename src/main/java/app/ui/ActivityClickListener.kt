/*
 * Sends a view click to one of many screen-specific actions chosen by kind, casting owner and
 * argument to the types that action expects. The actions end a call, start a task and attach a
 * completion listener, and show a full-size profile photo. Others resend an OTP on two screens,
 * close the app from a splash dialog, open a URL, or pass an adapter row's model to that adapter's
 * item-click callback. Kind 10 and every unmatched kind pass owner, argument and view to UPIView.h
 * or UPIViewHolder.a. Unlike ActionClickListener, this constructor takes kind as its first
 * parameter.
 */
package app.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import com.cashfree.pg.core.api.utils.CFUPIApp
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UPIView
import com.cashfree.pg.ui.hidden.seamless.adapter.UPISeamlessAdapter
import com.sollerio.trustthread.R
import com.sollerio.trustthread.activities.CallActivity
import com.sollerio.trustthread.activities.IntroActivityActivity
import com.sollerio.trustthread.activities.ListenerProfileActivity
import com.sollerio.trustthread.activities.LoginOTPActivity
import com.sollerio.trustthread.activities.SplashActivity
import com.sollerio.trustthread.activities.VerifyWhatsappNumberActivity
import com.sollerio.trustthread.models.GetAllListenersModel
import com.sollerio.trustthread.models.GetChatHistoryModel
import com.sollerio.trustthread.models.GetReferralsModelClass
import com.sollerio.trustthread.utils.Constants
import com.sollerio.trustthread.viewmodels.MainViewModel
import android.view.View.OnClickListener
import app.adapters.ChatHistoryAdapter
import app.adapters.SimpleListenersAdapter
import app.adapters.ReferralAdapter
import app.tasks.TaskSource

// kind selects which click action runs; owner and argument are cast per action
class ActivityClickListener(
    val kind: Int,
    val owner: Any,
    val argument: Any
) : OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // argument is the String passed to callEnded, and owner must be a CallActivity.
            0 -> {
                ((owner as CallActivity).mainViewModel).callEnded(argument as String)
            }

            1 -> {
                val task = owner as TaskSource
                val activity = argument as IntroActivityActivity
                // The activity is used twice: as the first argument to addOnCompleteListener and
                // inside CompletionListener, which also receives the same task object.
                task.requestTask()
                    .addOnCompleteListener(activity, CompletionListener(0, activity, task))
            }

            2 -> {
                val activity = owner as ListenerProfileActivity
                val data = argument as GetAllListenersModel
                val dialog = Dialog(activity)
                val view = activity.getLayoutInflater().inflate(R.layout.dialog_profile_photo, null, false)
                // findChildViewById returns null when the layout lacks the image view. The code
                // then throws with the resource name, so the error names the missing id.
                val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.full_profile_image)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        view.getResources().getResourceName(R.id.full_profile_image)))
                // The cast assumes that the root of the inflated dialog_profile_photo layout is a
                // RelativeLayout.
                val relativeLayout = view as RelativeLayout
                // requestWindowFeature must run before setContentView, which is why it comes
                // first.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(relativeLayout)

                // The image URL is Constants.LISTENERS_PROFILE with profileImage appended as it
                // is; no separator is added.
                com.bumptech.glide.Glide.with(activity)
                    .load(Constants.LISTENERS_PROFILE.plus(data.profileImage)).into(imageView)
                val window = dialog.getWindow()
                if (window != null) {
                    // A transparent window, so only the layout's own background shows.
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                dialog.show()
                // Tapping the photo closes the dialog through DialogDismissClickListener kind 0,
                // which only calls dismiss.
                imageView.setOnClickListener(DialogDismissClickListener(dialog, 0))
            }

            3 -> {
                val loginOTPActivity = owner as LoginOTPActivity
                val phone = argument as String

                // The resend button is greyed out and disabled before sendOTP runs, so repeated
                // taps cannot send more requests; nothing in this class enables it again.
                loginOTPActivity.binding.resendButton.setStrokeColorResource(R.color.resend_disabled)
                loginOTPActivity.binding.resendButton.setTextColor(loginOTPActivity.getColor(R.color.resend_disabled))
                loginOTPActivity.binding.resendButton.setEnabled(false)
                loginOTPActivity.mainViewModel.sendOTP(phone)
                loginOTPActivity.binding.resendText.setText("New Code Sent")
            }

            4 -> {
                val dialog = owner as Dialog
                val splashActivity = argument as SplashActivity
                // The dialog is dismissed first, then finishAffinity finishes the splash activity
                // and the activities below it in the task that share its affinity.
                dialog.dismiss()
                splashActivity.finishAffinity()
            }

            5 -> {
                val context = owner as SplashActivity
                val url = argument as String
                // If no app can handle this VIEW intent, startActivity throws. The exception is
                // only printed, so the tap has no visible effect.
                try {
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // These are the same resend steps as kind 3, applied to the WhatsApp verification
            // screen and its viewModel.
            6 -> {
                val verifyWhatsappNumberActivity = owner as VerifyWhatsappNumberActivity
                val phone = argument as String

                verifyWhatsappNumberActivity.binding.resendButton.setStrokeColorResource(R.color.resend_disabled)
                verifyWhatsappNumberActivity.binding.resendButton.setTextColor(verifyWhatsappNumberActivity.getColor(R.color.resend_disabled))
                verifyWhatsappNumberActivity.binding.resendButton.setEnabled(false)
                verifyWhatsappNumberActivity.viewModel.sendOTP(phone)
                verifyWhatsappNumberActivity.binding.resendText.setText("New Code Sent")
            }

            7 -> {
                // Kinds 7 to 9 pass the row's model to the adapter's click callback; if the
                // callback is null, the tap is ignored.
                val listener = (owner as ChatHistoryAdapter).getOnItemClickListener()
                if (listener != null) {
                    listener.invoke(argument as GetChatHistoryModel)
                }
            }

            8 -> {
                val listener = (owner as SimpleListenersAdapter).getOnItemClickListener()
                if (listener != null) {
                    listener.invoke(argument as GetAllListenersModel)
                }
            }

            9 -> {
                val listener = (owner as ReferralAdapter).listener
                if (listener != null) {
                    listener.invoke(argument as GetReferralsModelClass)
                }
            }

            10 -> UPIView.h(owner as UPIView, argument as UPIView.UPIViewEvents, view)
            else -> UPISeamlessAdapter.UPIViewHolder.a(owner as UPISeamlessAdapter.UPIViewHolder, argument as CFUPIApp, view)
        }
    }
}
