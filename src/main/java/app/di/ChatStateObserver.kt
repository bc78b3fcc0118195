/*
 * Turns chat-history Resources states into progress-bar visibility and adapter list updates for a
 * ChatFragment. It is a plain function object, so it fits wherever a (Resources<*>) -> Unit is
 * expected. The mode fixed at construction decides how the result is read. Mode 0 handles every
 * state and casts the payload to a list of GetChatHistoryModel. Any other mode reacts only to
 * Success and parses the payload's text through the fragment's convertJsonToList.
 */
package app.di

import android.view.View
import app.adapters.ChatHistoryAdapter
import com.sollerio.trustthread.fragments.ChatFragment
import com.sollerio.trustthread.models.GetChatHistoryModel
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.utils.showToast

class ChatStateObserver(
    private val fragment: ChatFragment,
    private val adapter: ChatHistoryAdapter,
    private val mode: Int
): (Resources<*>) -> Unit {
    override fun invoke(response: Resources<*>) {
        when (mode) {
            0 -> {
                when (response) {
                    is Resources.Error -> {
                        // The spinner is hidden on failure too, otherwise it stays visible after a
                        // failed load.
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.requireContext().showToast("Something went wrong")
                    }
                    is Resources.Empty -> {
                    }
                    is Resources.Loading -> {
                        fragment.binding.progressBar.visibility = View.VISIBLE
                    }
                    is Resources.Success -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        @Suppress("UNCHECKED_CAST")
                        val data = response.data as List<GetChatHistoryModel>?
                        if (data != null) {
                            // Reached only for a non-null list. A null payload leaves the
                            // adapter's previous contents in place.
                            adapter.differ.submitList(data)
                        }
                    }
                }
            }
            else -> {
                if (response is Resources.Success) {
                    fragment.binding.progressBar.visibility = View.GONE
                    // String templating turns a null payload into the text null before it is
                    // parsed.
                    fragment.convertJsonToList("${response.data}").let { data ->
                        adapter.differ.submitList(data)
                    }
                }
            }
        }
    }

}
