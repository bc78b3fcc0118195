/*
 * Routes each click to one behaviour fixed by the action code given at construction. The code
 * starts one of several activities, composes a support email, asks to confirm logout or opens the
 * fragment's video link. Each view gets its own listener, so the same branch runs on every click
 * of that view.
 */
package app.di

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.adapters.DialogDismissListener
import com.sollerio.trustthread.activities.SettingsActivity
import com.sollerio.trustthread.activities.TransactionActivity
import com.sollerio.trustthread.activities.VerifyProfileActivity
import com.sollerio.trustthread.activities.WalletActivity
import app.dialogs.DialogClickListener

/**
 * action selects the click behaviour: 0 profile check, 1 support email, 2 settings, 3
 * transactions, 4 wallet, 5 logout prompt, anything else opens videoUrl.
 */
class HomeClickListener(private val fragment: MainFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // requireContext throws IllegalStateException if the fragment is not attached, and
            // only the email and video branches catch exceptions.
            0 -> fragment.startActivity(Intent(fragment.requireContext(), VerifyProfileActivity::class.java))
            1 -> try {
                val emailIntent = Intent(Intent.ACTION_SEND)
                emailIntent.data = Uri.parse("mailto:")
                // Restricting the inner intent to the Gmail package limits which clients can
                // receive it.
                emailIntent.setPackage("com.google.android.gm")
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@company.example"))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Topic: Need Help & Support")
                emailIntent.type = "message/rfc822"
                // When no installed app can handle the intent, the exception is swallowed and the
                // click does nothing.
                fragment.startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"))
            } catch (ignore: java.lang.Exception) {}
            2 -> fragment.startActivity(Intent(fragment.requireContext(), SettingsActivity::class.java))
            3 -> fragment.startActivity(Intent(fragment.requireContext(), TransactionActivity::class.java))
            4 -> fragment.startActivity(Intent(fragment.requireContext(), WalletActivity::class.java))
            5 -> {
                val builder = AlertDialog.Builder(fragment.requireContext())
                // Back press or an outside tap dismisses the dialog without running either
                // button's listener.
                builder.setCancelable(true)
                builder.setMessage("Are you sure to want to Logout this account !")
                builder.setTitle("Logout")
                builder.setPositiveButton("Yes", DialogClickListener(fragment, 2))
                builder.setNegativeButton("No", DialogDismissListener(1))
                builder.show()
            }
            else -> {
                // A videoUrl that no app can open, or that fails to parse, is caught, leaving the
                // click with no effect.
                try {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(fragment.videoUrl)
                    fragment.startActivity(i)
                } catch (e: java.lang.Exception) {
                    e.localizedMessage
                }
            }
        }
    }
}
