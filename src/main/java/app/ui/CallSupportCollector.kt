/*
 * Acts on the result of loading one listener, and only Success is handled: it copies the
 * listener's call-support and call-active flags onto MessagesActivity and then chooses one
 * outcome. A missing flag shows an error toast, and no call support shows the not-supported view.
 * A busy listener shows the busy view and records a missed call. Otherwise CallActivity starts
 * with the listener and user details as extras.
 */
package app.ui

import android.content.Intent
import com.sollerio.trustthread.activities.CallActivity
import com.sollerio.trustthread.activities.MessagesActivity
import com.sollerio.trustthread.models.GetSingleListenerModelClass
import com.sollerio.trustthread.models.SendMissedCallHistoryModel
import com.sollerio.trustthread.utils.getUserFromSharedPref
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.utils.showToast

class CallSupportCollector(
    private val activity: MessagesActivity,
    private val listenerId: String,
    private val listenerName: String,
    private val listenerProfile: String,
) {
    suspend fun collect(resources: Resources<GetSingleListenerModelClass>) {
        when (resources) {
            is Resources.Empty -> Unit
            is Resources.Error -> Unit
            is Resources.Loading -> Unit
            is Resources.Success -> {
                val listenerData = resources.data
                if (listenerData != null) {
                    activity.isCallSupports = listenerData.data.callSupports
                    activity.isListenerBusyOnCall = listenerData.data.isCallActive
                    // Null checks come first so a missing flag is never treated as false; for
                    // example, callSupports true and isCallActive false reach the final branch and
                    // start the call.
                    if (activity.isCallSupports == null) {
                        activity.showToast("Something went wrong, try again later !")
                    } else if (activity.isListenerBusyOnCall == null) {
                        activity.showToast("Something went wrong, try again later !")
                    } else if (activity.isCallSupports == false) {
                        activity.showCallNotSupported()
                    } else if (activity.isListenerBusyOnCall == true) {
                        activity.showCallBusy()
                        // The missed call is recorded with the listener id, the stored user and
                        // the activity's user name.
                        activity.mainViewModel.sendMissedCallHistory(SendMissedCallHistoryModel(listenerId, activity.getUserFromSharedPref(), activity.mUserName))
                    } else {
                        activity.startActivity(Intent(activity, CallActivity::class.java).putExtra("listenerId", listenerId).putExtra("listenerName", listenerName).putExtra("userName", activity.mUserName).putExtra("listenerProfile", listenerProfile))
                    }
                }
            }
        }
    }
}
