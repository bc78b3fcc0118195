/*
 * Routes each observed value to a handler picked by kind, which is fixed at construction: 0 is the
 * chat list, 1 a single message, 2 the chat status, and any other number the user profile. Every
 * handler acts on the activity's adapter, views or fields directly, so it has to run on the main
 * thread. Empty does nothing in every handler, and each handler ignores Loading or Error except
 * where it states otherwise.
 */
package app.ui

import android.media.MediaPlayer
import android.util.Log
import android.view.View
import com.sollerio.trustthread.R
import com.sollerio.trustthread.activities.MessagesActivity
import com.sollerio.trustthread.models.GetChatHistoryModel
import com.sollerio.trustthread.models.GetUserModelClass
import com.sollerio.trustthread.models.MessagesModelClass
import com.sollerio.trustthread.utils.Resources
import com.google.gson.Gson

internal class MessagesObserver(
    private val activity: MessagesActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    /**
     * A Success with a non-empty list replaces the shown messages and jumps to the last one; an
     * empty or null list leaves the current rows and visibility untouched.
     */
    private fun collectChatList(resource: Resources<List<MessagesModelClass>>?) {
        when (resource) {
            is Resources.Empty -> {}
            is Resources.Error -> {}
            is Resources.Loading -> {}
            is Resources.Success -> {
                resource.data?.let { newList ->
                    if (newList.isNotEmpty()) {
                        activity.binding.messagesRecyclerView.visibility = View.VISIBLE
                        activity.messagesAdapter.differ.submitList(newList)
                        activity.binding.messagesRecyclerView.scrollToPosition(activity.messagesAdapter.currentList.size - 1)
                    }
                }
            }
        }
    }

    /**
     * Loading marks the chat Online and enables sending, Error disables sending, and Success
     * appends the parsed message and plays a sound.
     */
    private fun collectMessage(response: Resources<String>?) {
        when (response) {
            is Resources.Empty -> {}
            is Resources.Error -> {
                Log.d("@@@", "onCreate: ${response.error}")
                activity.binding.sendButton.isEnabled = false
            }
            is Resources.Loading -> {
                Log.d("@@@", "onCreate: Loading")
                activity.binding.onlineStatus.text = "Online"
                activity.binding.sendButton.isEnabled = true
            }

            is Resources.Success -> {
                response.data?.let { jsonString ->
                    val messagesModelClass = Gson().fromJson(jsonString, MessagesModelClass::class.java)
                    // Appends by submitting a new list instead of changing the old one, which lets
                    // the differ compare the two.
                    activity.messagesAdapter.differ.submitList(activity.messagesAdapter.currentList + messagesModelClass)
                    activity.binding.messagesRecyclerView.smoothScrollToPosition(activity.messagesAdapter.currentList.size)
                    // Only messageFrom "user" plays the sent sound; any other sender, including
                    // null, plays the incoming sound. Each player is released once it has played.
                    if (messagesModelClass.messageFrom == "user") {
                        MediaPlayer.create(activity, R.raw.sent_message).apply { setOnCompletionListener { it.release() } }.start()
                    } else {
                        MediaPlayer.create(activity, R.raw.chat_message).apply { setOnCompletionListener { it.release() } }.start()
                    }
                }
            }
        }
    }

    /**
     * Loading shows Online; Success shows listenerOnlineStatus taken from the parsed JSON.
     */
    private fun collectChatStatus(responses: Resources<String>?) {
        when (responses) {
            is Resources.Empty -> {}
            is Resources.Error -> {}
            is Resources.Loading -> {
                activity.binding.onlineStatus.text = "Online"
            }

            is Resources.Success -> {
                responses.data?.let { jsonString ->
                    val getChatHistoryModel = Gson().fromJson(jsonString, GetChatHistoryModel::class.java)
                    activity.binding.onlineStatus.text = getChatHistoryModel.listenerOnlineStatus
                    if (getChatHistoryModel.isChatDisconnected) {}
                }
            }
        }
    }

    /**
     * Success copies the wallet and name from the nested data into the activity's mCoins and
     * mUserName; a null outer or inner data leaves both unchanged.
     */
    private fun collectUserProfile(resource: Resources<GetUserModelClass>?) {
        when (resource) {
            is Resources.Empty -> {}
            is Resources.Error -> {}
            is Resources.Loading -> {}
            is Resources.Success -> {
                resource.data?.data?.let { userData ->
                    activity.mCoins = userData.wallet
                    activity.mUserName = userData.name
                }
            }
        }
    }

    /**
     * The generic casts are unchecked, so only a value that isn't a Resources fails here; null
     * passes through to the handler.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> collectChatList(value as Resources<List<MessagesModelClass>>?)
            1 -> collectMessage(value as Resources<String>?)
            2 -> collectChatStatus(value as Resources<String>?)
            else -> collectUserProfile(value as Resources<GetUserModelClass>?)
        }
    }
}
