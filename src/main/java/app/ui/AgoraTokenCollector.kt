/*
 * Streams the view model's generateAgoraToken values into JoinChannelCoroutine, along with the
 * call activity and channel options. collectLatest cancels a join still in progress when a newer
 * value arrives.
 */
package app.ui

import com.sollerio.trustthread.activities.CallActivity
import io.agora.rtc2.ChannelMediaOptions
import kotlinx.coroutines.flow.collectLatest

class AgoraTokenCollector(
    val activity: CallActivity,
    val options: ChannelMediaOptions
) {
    // Hands each generated Agora token to JoinChannelCoroutine
    suspend fun collect() {
        this.activity.mainViewModel.generateAgoraToken
            .collectLatest(JoinChannelCoroutine(this.activity, this.options, null) as suspend (Any?) -> Unit)
    }
}
