/*
 * Handles the call screen's speaker and microphone buttons. The mute branch keeps three things in
 * step: the tint on the mic icon, the Agora engine's local audio stream, and the activity's
 * isMuted flag. It then shows a toast with the new state.
 */
package app.ui

import android.view.View
import androidx.core.content.ContextCompat
import com.sollerio.trustthread.R
import com.sollerio.trustthread.activities.CallActivity
import com.sollerio.trustthread.utils.showToast
import io.agora.rtc2.RtcEngine
import android.view.View.OnClickListener

// kind 0 toggles the speaker, any other kind toggles the microphone mute
class CallControlClickListener(val kind: Int, val activity: CallActivity) : OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                activity.toggleSpeaker()
            }
            else -> {
                val callActivity = activity
                // The accent colour marks the muted state; unmuting clears the filter rather than
                // setting a different colour.
                val mutedColor = ContextCompat.getColor(callActivity, R.color.accent)
                // Every tap flips isMuted.
                if (callActivity.isMuted) {
                    callActivity.getBinding().micButton.clearColorFilter()

                    // When rtcEngine is null, only the engine call is skipped; the icon and
                    // isMuted still change.
                    val engine: RtcEngine? = callActivity.rtcEngine
                    engine?.muteLocalAudioStream(false)
                    callActivity.isMuted = false

                    showToast(callActivity,"Microphone unmuted")
                } else {
                    callActivity.getBinding().micButton.setColorFilter(mutedColor)

                    val engine: RtcEngine? = callActivity.rtcEngine
                    engine?.muteLocalAudioStream(true)
                    callActivity.isMuted = true

                    showToast(callActivity, "Microphone muted")
                }
            }
        }
    }
}
