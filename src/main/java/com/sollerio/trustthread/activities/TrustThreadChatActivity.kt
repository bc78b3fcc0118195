/*
 * Shows a chat message list for the stored user. onCreate binds the layout and asks the view model
 * for that user's messages. It then attaches a MessageAdapter with a vertical layout to the
 * RecyclerView. Finally it launches a coroutine that collects messages into that adapter.
 */
package com.sollerio.trustthread.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sollerio.trustthread.databinding.IntroActivityBinding
import app.adapters.MessageAdapter
import app.listeners.ClickHandler
import app.ui.collectChatMessages
import app.ui.TrustThreadChatActivityBase
import com.sollerio.trustthread.R
import com.sollerio.trustthread.utils.getUserFromSharedPref
import com.sollerio.trustthread.viewmodels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TrustThreadChatActivity : TrustThreadChatActivityBase(){

    val mainViewModel by viewModels<MainViewModel>()

    /**
     * Private and set once in onCreate; it holds only the root, the back button and the message
     * list.
     */
    private lateinit var binding: IntroActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_trust_thread_chat, null, false)

        // Every required child view has to be present in the inflated layout
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        findRequiredView<ImageView>(R.id.chat_image_1)
        val backButton = findRequiredView<ImageView>(R.id.chat_back_button)
        val root = view as ConstraintLayout
        findRequiredView<CircleImageView>(R.id.profile_image)
        val messageList = findRequiredView<RecyclerView>(R.id.recycler_view)
        findRequiredView<TextView>(R.id.chat_text_1)
        findRequiredView<TextView>(R.id.chat_text_2)
        binding = IntroActivityBinding(root, backButton, messageList, 3)
        setContentView(binding.root)

        // The user id from shared preferences is the only input to the messages request.
        val userId = getUserFromSharedPref(this)
        mainViewModel.getTrustThreadMessages(userId)

        val messageAdapter = MessageAdapter()
        (binding.messageList as RecyclerView).run {
            layoutManager = LinearLayoutManager(this@TrustThreadChatActivity)
            adapter = messageAdapter
        }

        // Launched on lifecycleScope, so collection stops when the activity is destroyed; the
        // adapter is already attached before it starts.
        lifecycleScope.launch {
            collectChatMessages(this@TrustThreadChatActivity, messageAdapter)
        }

        binding.backButton.setOnClickListener(ClickHandler(this, 6))
    }
}
