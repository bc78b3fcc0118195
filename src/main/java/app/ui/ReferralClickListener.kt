/*
 * Handles a click on a referral control in one of two ways: it either copies the referral code to
 * the clipboard or opens a share chooser with an invite message. The two public constructors take
 * the same values in swapped order, and that order alone picks the kind.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View

import com.sollerio.trustthread.activities.ReferralActivity

class ReferralClickListener private constructor(private val kind: Int, private val referCode: String, private val activity: ReferralActivity) : View.OnClickListener {

    /**
     * Activity first gives kind 0, which copies the code to the clipboard.
     */
    constructor(activity: ReferralActivity, referCode: String) : this(0, referCode, activity)

    /**
     * Code first gives kind 1, which opens the share chooser.
     */
    constructor(referCode: String, activity: ReferralActivity) : this(1, referCode, activity)

    override fun onClick(view: View) {
        val context: Context = activity
        val code = referCode
        when (kind) {
            0 -> {
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText(
                        "label",
                        code
                    )
                )
            }
            else -> {
                // Any exception from building or starting the chooser is caught and ignored.
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Trust Thread")
                    // The message carries the code and a store link built from this app's package
                    // name.
                    intent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application & My Invite Code is " + code + "\n\nhttps://play.google.com/store/apps/details?id=" + context.packageName + "\n\n")
                    context.startActivity(Intent.createChooser(intent, "choose one"))
                } catch (_: Exception) {
                }
            }

        }
    }
}
