/*
 * Reacts to the view model's active-listener check on behalf of a ChatFragment by opening
 * MessagesActivity or showing a dialog. observe suspends while it collects checkActiveListener.
 * collectLatest cancels any handler block still running when a newer value arrives. Only Success
 * values act. The fragment's mGetChatHistoryModel supplies the chat being opened and is compared
 * against the active listener.
 */
package app.di

import com.sollerio.trustthread.fragments.ChatFragment
import com.sollerio.trustthread.utils.Resources
import android.content.Intent
import com.sollerio.trustthread.activities.MessagesActivity
import kotlinx.coroutines.flow.collectLatest

class ActiveListenerObserver(private val fragment: ChatFragment) {
// Collects the active listener check and opens the matching chat
suspend fun observe() {
        fragment.mainViewModel.checkActiveListener.collectLatest { response->
            when(response){
                is Resources.Success-> {
                    // The payload is nested twice. A null at either level counts as no active
                    // listener and falls to the direct-navigation branch below.
                    val listener = response.data?.data
                    if (listener != null){
                        // With an active listener but no selected chat item there is nothing to
                        // compare, so this emission is dropped.
                        if (fragment.mGetChatHistoryModel ==null)return@collectLatest
                        // When the active listener is the selected chat, the conversation opens
                        // with the active listener's own id, name and image.
                        if(listener.id == fragment.mGetChatHistoryModel?.listenerId) {
                            fragment.startActivity(
                                Intent(
                                    fragment.requireContext(),
                                    MessagesActivity::class.java
                                ).apply {
                                    putExtra("listenerId", listener.id)
                                    putExtra("listenerName", listener.name)
                                    putExtra("listenerProfile", listener.profileImage)
                                }
                            )
                        } else {
// Custom dialog when another chat is active
                            fragment.showAnotherChatActiveCustomDialog()
                        }
                    }else{
// Navigate directly to MessagesActivity
                        val intent = Intent(fragment.requireContext(), MessagesActivity::class.java).apply {
                            // This branch does not check mGetChatHistoryModel. If it is null, each
                            // of these extras is put as null.
                            putExtra("listenerId", fragment.mGetChatHistoryModel?.listenerId)
                            putExtra("listenerName", fragment.mGetChatHistoryModel?.listenerName)
                            putExtra("listenerProfile", fragment.mGetChatHistoryModel?.listenerProfile)
                        }
                        fragment.startActivity(intent)
                    }

                }
                else -> {}
            }
        }
    }
}
