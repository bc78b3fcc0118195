/*
 * Turns each active-session check result into one action on the home screen. A Success whose inner
 * data is null means no session is running. The chosen listener's activeStatus then picks the
 * rules dialog for busy, the offline dialog for inactive, or otherwise a MessagesActivity launch
 * carrying its id, name and profile image. A non-null inner data is the running session: another
 * listener's id gets the busy-elsewhere dialog, and the same id reopens its chat. Every dialog is
 * built the same way and closes only through its okay button.
 */
package app.di

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.Window
import android.widget.Button
import com.sollerio.trustthread.R
import com.sollerio.trustthread.activities.MessagesActivity
import com.sollerio.trustthread.fragments.HomeFragment
import com.sollerio.trustthread.utils.Resources
import kotlinx.coroutines.flow.collectLatest

/**
 * Suspends while checkActiveListener keeps emitting. collectLatest cancels work on an earlier
 * emission once a newer one arrives.
 */
suspend fun HomeFragment.observeActiveListener() {
    // Must be called from a coroutine, and returns only when the flow completes or the collecting
    // coroutine is cancelled.
    mainViewModel.checkActiveListener.collectLatest { result ->

        when(result){

            is Resources.Empty->{

            }
            is Resources.Error->{

            }
            is Resources.Loading->{

            }
            is Resources.Success->{

                // Only Success with a non-null payload does anything. Empty, Error and Loading are
                // ignored.
                if (result.data != null) {

                    // true no any listener active
                    if (result.data.data == null) {

                        // Nothing happens when no listener has been chosen in this fragment.
                        if (allListenersModel != null) {

                            // A busy or inactive listener gets a blocking dialog instead of the
                            // chat. Any other status opens MessagesActivity.
                            if (allListenersModel!!.activeStatus == "busy") {

                                // requireContext throws IllegalStateException if this runs after
                                // the fragment has been detached.
                                val dialog = Dialog(requireContext())
                                // Must come before setContentView, because Android rejects window
                                // feature requests once content has been added.
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                // Inflated without a parent, so the root's own layout params from
                                // the XML are not applied.
                                val view =
                                    LayoutInflater.from(requireContext())
                                        .inflate(R.layout.follow_the_rule_dialog, null)
                                dialog.setContentView(view)
                                // The transparent window background lets only the inflated
                                // layout's own background show instead of the default dialog
                                // frame.
                                dialog.window?.setBackgroundDrawableResource(
                                    android.R.color.transparent
                                )
                                // Not cancellable, so the okay button is the only way to close the
                                // dialog.
                                dialog.setCancelable(false)
                                // findViewById gives null if the layout lacks this id, and
                                // setOnClickListener below would then throw NullPointerException.
                                val okay = view.findViewById<Button>(R.id.okay_follow_the_rules)

                                okay.setOnClickListener {
                                    // Dismissing only closes the dialog: no chat opens, and
                                    // handling of this emission ends here.
                                    dialog.dismiss()
                                }

                                // show() returns at once. The collector does not wait for the
                                // user, so a newer emission can be handled while this dialog is
                                // still open.
                                dialog.show()
                            } else if (allListenersModel!!.activeStatus == "inactive") {
                                val dialog = Dialog(requireContext())
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                val view =
                                    LayoutInflater.from(requireContext())
                                        .inflate(R.layout.listener_offline_design, null)
                                dialog.setContentView(view)
                                dialog.window?.setBackgroundDrawableResource(
                                    android.R.color.transparent
                                )
                                dialog.setCancelable(false)
                                // The offline layout uses the same okay button id as the rules
                                // dialog.
                                val okay =
                                    view.findViewById<Button>(R.id.okay_follow_the_rules)

                                okay.setOnClickListener {
                                    dialog.dismiss()
                                }

                                dialog.show()
                            } else {

                            // These three extra keys are also sent in the already-active branch
                            // below, so keep both in step.
                            val intent = Intent(requireContext(), MessagesActivity::class.java)
                            // allListenersModel is read afresh at each use rather than held in a
                            // local, so each !! checks it again. The extras carry whatever values
                            // it holds at this moment.
                            intent.putExtra(
                                "listenerId",
                                allListenersModel!!.id
                            )
                            intent.putExtra(
                                "listenerName",
                                allListenersModel!!.name
                            )
                            intent.putExtra(
                                "listenerProfile",
                                allListenersModel!!.profileImage
                            )

                                // The home screen is not finished here, so going back from the
                                // chat returns to it.
                                startActivity(intent)
                            }

                        }

                        // false User Already Active with Listener
                    } else {

                        if (allListenersModel != null) {

                            // An active session with a different listener blocks the new one. The
                            // same listener reopens its chat.
                            if (result.data.data.id != allListenersModel!!.id) {

                                val dialog = Dialog(requireContext())
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                val view =
                                    LayoutInflater.from(requireContext())
                                        .inflate(R.layout.you_are_busy_with_another_listener, null)
                                dialog.setContentView(view)
                                dialog.window?.setBackgroundDrawableResource(
                                    android.R.color.transparent
                                )
                                dialog.setCancelable(false)
                                val okay =
                                    view.findViewById<Button>(R.id.okay_follow_the_rules)

                                okay.setOnClickListener {
                                    dialog.dismiss()
                                }

                                dialog.show()

                            } else {
                                val intent = Intent(requireContext(), MessagesActivity::class.java)
                                intent.putExtra(
                                    "listenerId",
                                    allListenersModel!!.id
                                )
                                intent.putExtra(
                                    "listenerName",
                                    allListenersModel!!.name
                                )
                                intent.putExtra(
                                    "listenerProfile",
                                    allListenersModel!!.profileImage
                                )

                                startActivity(intent)
                            }
                        }
                    }
                }
            }
        }
    }
}
