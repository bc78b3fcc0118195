/*
 * Turns a listener's status from the singleListener flow into the chat input's state. An active
 * listener, or a busy one whose activeChatIds holds the current user, enables the send button. Any
 * other status disables both the send button and the message input and shows an inactive hint.
 */
package app.ui

import com.sollerio.trustthread.activities.MessagesActivity
import com.sollerio.trustthread.models.GetSingleListenerModelClass
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.utils.getUserFromSharedPref

class ListenerStatusObserver(private val activity: MessagesActivity) :
    suspend (Resources<GetSingleListenerModelClass>) -> Unit {
    override suspend operator fun invoke(value: Resources<GetSingleListenerModelClass>) {
        // Loading, Error and any other state leave the controls unchanged.
        when (value) {
            is Resources.Loading -> {}
            is Resources.Success -> {
                // A Success without data also changes nothing.
                val model = value.data ?: return
                val active = model.data.activeStatus == "active"
                if (active) {
                    activity.binding.sendButton.isEnabled = true
                } else if (model.data.activeStatus == "busy") {
                    // A busy listener still accepts messages from a user whose
                    // getUserFromSharedPref value is among its active chats.
                    if (model.data.activeChatIds.contains(getUserFromSharedPref(activity))) {
                        activity.binding.sendButton.isEnabled = true
                    } else {
                        activity.binding.sendButton.isEnabled = false
                        activity.binding.messageInput.hint = "Listener is inactive"
                        activity.binding.messageInput.isEnabled = false
                    }
                } else {
                    activity.binding.sendButton.isEnabled = false
                    activity.binding.messageInput.hint = "Listener is inactive"
                    activity.binding.messageInput.isEnabled = false
                }
            }
            is Resources.Error -> {}
            else -> {}
        }
    }
}
