/*
 * Receives Agora RTC engine callbacks and posts a Runnable for each one through runOnUiThread, so
 * all work on the CallActivity runs on the main thread. The target channel goes to the runnables
 * whose next step needs it: joining, and a remote user joining.
 */
package app.ui

import app.dispatch.DispatchRunnable
import com.sollerio.trustthread.activities.CallActivity
import io.agora.rtc2.IRtcEngineEventHandler

class CallEventHandler(val activity: CallActivity, val targetChannel: String) :
    IRtcEngineEventHandler() {
    override fun onUserJoined(uid: Int, elapsed: Int) {
        super.onUserJoined(uid, elapsed)
        activity.runOnUiThread(DispatchRunnable(2, activity, targetChannel))
    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        super.onJoinChannelSuccess(channel, uid, elapsed)
        activity.runOnUiThread(MultiTaskRunnable(activity, targetChannel, channel, 0))
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        super.onUserOffline(uid, reason)
        activity.runOnUiThread(CallActivityRunnable(0, activity))
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        // Unlike the other callbacks, this one does not call super. DeferredAction gets the reason
        // code, not the new state.
        activity.runOnUiThread(DeferredAction(reason, activity))
    }
}
