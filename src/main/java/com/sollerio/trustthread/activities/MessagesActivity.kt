/*
 * Runs one chat with a listener whose id, name and picture come from the intent extras. onCreate
 * builds the end-chat and review sheets and starts a coroutine for each collector of view-model
 * results. It also observes the LiveData results through MessagesObserver kinds 0 and 3 and opens
 * a web socket feeding kinds 1 and 2. Only then does it ask for the messages, the user and the
 * listener. The companion holds the handlers the click listeners call, and onDestroy closes the
 * socket.
 */
package com.sollerio.trustthread.activities

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.MessagesAdapter
import app.ui.AddReviewCollector
import app.ui.CallListenerObserver
import app.ui.DialogButtonClickListener
import app.ui.DialogDismissClickListener
import app.ui.HiltMessagesActivityBase
import app.ui.MessageActionClickListener
import app.ui.MessageSendClickListener
import app.ui.MessageTypingWatcher
import app.ui.MessagesAnalyticsCollector
import app.ui.MessagesClickListener
import app.ui.MessagesFavouriteCollector
import app.ui.MessagesObserver
import app.ui.MessagesScrollDelayCollector
import app.ui.MessagesUserStatusCollector
import app.ui.ScrollToLatestMessage
import app.ui.SendReportCollector
import app.ui.ShowBottomSheetOnSuccess
import app.ui.SingleListenerCollector
import app.ui.collectDisconnectChat
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sollerio.trustthread.R
import com.sollerio.trustthread.databinding.ActivityMessagesBinding
import com.sollerio.trustthread.models.SendReportModel
import com.sollerio.trustthread.utils.Constants
import com.sollerio.trustthread.utils.getUserFromSharedPref
import com.sollerio.trustthread.utils.textEmpty
import com.sollerio.trustthread.viewmodels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import sockets.MessagesWebSocketListener

/** The chat with one listener: its thread, sending, ending the chat, review, report, favourite, call. */
@AndroidEntryPoint
class MessagesActivity : HiltMessagesActivityBase() {

    lateinit var binding: ActivityMessagesBinding
    /**
     * viewModels creates the view model on first use and keeps it across configuration changes, so
     * its results outlive a rotation of this screen.
     */
    val mainViewModel: MainViewModel by viewModels()
    /**
     * Built with the activity and attached to the list in onCreate.
     */
    val messagesAdapter = MessagesAdapter()

    var mCoins: Int = 0
    var mUserName: String = ""
    /**
     * Null until a result sets it, which means not yet known rather than false.
     */
    var isCallSupports: Boolean? = null
    var isListenerBusyOnCall: Boolean? = null

    /**
     * Set each time the report dialog opens; reading it before the first report throws.
     */
    lateinit var sendReportDialog: Dialog
    private lateinit var endChatSheet: BottomSheetDialog
    private lateinit var reviewSheet: BottomSheetDialog
    /**
     * Empty when the intent has no listenerId extra; the review and the requests below all use
     * this value.
     */
    private var listenerId = ""
    /**
     * Opened in onCreate and closed in onDestroy.
     */
    private lateinit var chatSocket: WebSocket

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras become empty strings, so the views and requests below still run.
        listenerId = intent.getStringExtra("listenerId") ?: ""
        val listenerName = intent.getStringExtra("listenerName") ?: ""
        val listenerProfile = intent.getStringExtra("listenerProfile") ?: ""
        val userId = getUserFromSharedPref(this)

        binding.listenerName.text = listenerName
        // The extra is appended to the LISTENERS_PROFILE base to form the address Glide loads into
        // the header image.
        Glide.with(this).load(Constants.LISTENERS_PROFILE + listenerProfile).into(binding.listenerImage)
        // The list needs a layout manager as well as the adapter before it can show rows.
        binding.messagesRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.messagesRecyclerView.adapter = messagesAdapter

        // Asked to confirm when the listener has not replied; closed once the chat is disconnected.
        endChatSheet = BottomSheetDialog(this)
        val endChatView = layoutInflater.inflate(R.layout.dialog_end_chat, null)
        endChatSheet.setContentView(endChatView)
        // The sheet is built and wired once here, so showCustomDialog only has to show it.
        endChatView.findViewById<Button>(R.id.end_chat_yes_button).setOnClickListener(DialogButtonClickListener(endChatSheet, this, 0))
        endChatView.findViewById<Button>(R.id.end_chat_no_button).setOnClickListener(DialogDismissClickListener(endChatSheet, 1))

        // Offered once the chat is disconnected.
        reviewSheet = BottomSheetDialog(this)
        val reviewView = layoutInflater.inflate(R.layout.review_bottom_sheet, null)
        reviewSheet.setContentView(reviewView)
        reviewView.findViewById<Button>(R.id.submit_review_button).setOnClickListener(DialogButtonClickListener(reviewSheet, this, 2))

        // The one-shot results are shared flows, so their collectors start before any request.
        lifecycleScope.launch { SingleListenerCollector(this@MessagesActivity).collect() }
        // Each collector gets its own coroutine because collecting a shared flow never completes;
        // lifecycleScope cancels them all when the activity is destroyed.
        lifecycleScope.launch { CallListenerObserver(this@MessagesActivity, listenerId, listenerName, listenerProfile).observe() }
        lifecycleScope.launch { MessagesAnalyticsCollector(this@MessagesActivity).collect(this) }
        lifecycleScope.launch { collectDisconnectChat(this@MessagesActivity, endChatSheet) }
        // disconnectChat has two collectors: collectDisconnectChat above, holding the end-chat
        // sheet, and this one, which is handed the review sheet.
        lifecycleScope.launch { mainViewModel.disconnectChat.collectLatest(ShowBottomSheetOnSuccess(reviewSheet, null) as suspend (Any?) -> Unit) }
        lifecycleScope.launch { AddReviewCollector(this@MessagesActivity, reviewSheet).collect() }
        lifecycleScope.launch { SendReportCollector(this@MessagesActivity).collect() }
        lifecycleScope.launch { MessagesFavouriteCollector(this@MessagesActivity).collect() }
        lifecycleScope.launch { MessagesUserStatusCollector(this@MessagesActivity).collect() }
        // LiveData results go to MessagesObserver: kind 0 gets the message list and kind 3 the
        // user from getUserById.
        mainViewModel.getMessages.observe(this, MessagesObserver(this, 0))
        mainViewModel.getUserById.observe(this, MessagesObserver(this, 3))
        // The chat's live socket, while the screen is open: each new message (the user's own too)
        // and the chat's row as it changes.
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(Constants.WEBSOCKET_URL + "/getrealtimemessages?userId=" + userId + "&listenerId=" + listenerId)
            .build()
        // newWebSocket returns at once; the connection and its events run on OkHttp's own threads.
        chatSocket = client.newWebSocket(request, MessagesWebSocketListener(MessagesObserver(this, 1), MessagesObserver(this, 2)))
        // Shutting the executor down refuses new calls on this client but lets work already
        // submitted, such as the socket connection, go on.
        client.dispatcher().executorService().shutdown()

        mainViewModel.getMessages(userId, listenerId)
        mainViewModel.readMessages(userId)
        mainViewModel.getUserById(userId)
        mainViewModel.getSingleListenerById(listenerId)
        lifecycleScope.launch { ScrollToLatestMessage(this@MessagesActivity).scroll() }

        // The kind numbers 0 to 2 tell one MessagesClickListener class which action each button
        // runs.
        binding.backButton.setOnClickListener(MessagesClickListener(this, 0))
        binding.endChatButton.setOnClickListener(MessagesClickListener(this, 1))
        binding.reportButton.setOnClickListener(MessagesClickListener(this, 2))
        binding.callButton.setOnClickListener(MessageActionClickListener(this, listenerId, 0))
        binding.favouriteButton.setOnClickListener(MessageActionClickListener(this, listenerId, 1))
        binding.sendButton.setOnClickListener(MessageSendClickListener(binding.messageInput, this, listenerId, 0))
        // Each tap launches another coroutine in lifecycleScope, which ends with the activity.
        binding.messageInput.setOnClickListener { lifecycleScope.launch { MessagesScrollDelayCollector(this@MessagesActivity).collect() } }
        // The watcher is handed a fresh ObjectRef, whose element starts null, and a main-thread
        // Handler for its own use across text changes.
        binding.messageInput.addTextChangedListener(
            MessageTypingWatcher(this, listenerId, Ref.ObjectRef(), Handler(Looper.getMainLooper()))
        )
    }

    override fun onDestroy() {
        // 1000 is the WebSocket normal-closure code; closing before super.onDestroy ends the live
        // updates while the activity is still intact.
        chatSocket.close(1000, null)
        super.onDestroy()
    }

    /** Confirms ending a chat the listener has not replied to yet. */
    fun showCustomDialog() {
        // The sheet was built and wired in onCreate, so showing it needs no setup.
        endChatSheet.show()
    }

    fun showCallNotSupported() {
        // Both call notices share one layout through callStatusDialog and differ only in title,
        // message and OK listener.
        val dialog = callStatusDialog("Calls not available", "This listener does not take calls. You can keep chatting.")
        dialog.findViewById<Button>(R.id.call_status_ok).setOnClickListener(DialogButtonClickListener(this, dialog))
        dialog.show()
    }

    fun showCallBusy() {
        val dialog = callStatusDialog("Listener on a call", "This listener is on another call. They will see that you called.")
        dialog.findViewById<Button>(R.id.call_status_ok).setOnClickListener(DialogButtonClickListener(dialog, this, 3))
        dialog.show()
    }

    /**
     * Returns the dialog unshown so the caller can wire its OK button first.
     */
    private fun callStatusDialog(title: String, message: String): Dialog {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_call_status)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.findViewById<TextView>(R.id.call_status_title).text = title
        dialog.findViewById<TextView>(R.id.call_status_message).text = message
        return dialog
    }

    /**
     * A new dialog is built on every report tap, and sendReportDialog then points to the latest
     * one.
     */
    private fun showSendReportDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_send_report)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val input = dialog.findViewById<EditText>(R.id.report_input)
        // MessageSendClickListener is reused here with kind 1 and the report's EditText, while the
        // chat's send button uses kind 0 with the message input.
        dialog.findViewById<Button>(R.id.send_report_button).setOnClickListener(MessageSendClickListener(input, this, listenerId, 1))
        dialog.findViewById<Button>(R.id.cancel_report_button).setOnClickListener(DialogDismissClickListener(dialog, 2))
        sendReportDialog = dialog
        dialog.show()
    }

    companion object {
        /** Back. */
        @JvmStatic
        fun onBackClick(activity: MessagesActivity, view: View?) {
            activity.finish()
        }

        /** End chat: the chat's analytics decide between disconnecting and asking first. */
        @JvmStatic
        fun onEndChatClick(activity: MessagesActivity, view: View?) {
            // Nothing changes on screen here; the choice is made where the analytics result is
            // collected.
            activity.mainViewModel.getChatAnalyticsData(getUserFromSharedPref(activity))
        }

        /** Report the listener. */
        @JvmStatic
        fun onReportClick(activity: MessagesActivity, view: View?) {
            activity.showSendReportDialog()
        }

        /** Call: the listener is fetched again to see whether it takes a call now. */
        @JvmStatic
        fun onCallClick(activity: MessagesActivity, listenerId: String, view: View?) {
            activity.mainViewModel.getSingleListenerByIdForCall(listenerId)
        }

        /** Add to favourites. */
        @JvmStatic
        fun onFavouriteClick(activity: MessagesActivity, listenerId: String, view: View?) {
            activity.mainViewModel.addToFavourite(getUserFromSharedPref(activity), listenerId)
        }

        /** Send the typed message; an empty one is not sent. */
        @JvmStatic
        fun onSendMessageClick(input: EditText, activity: MessagesActivity, listenerId: String, view: View?) {
            if (input.textEmpty) return
            activity.mainViewModel.sendMessages(getUserFromSharedPref(activity), listenerId, input.text.toString().trim())
            // The input is cleared right after the request is made, without waiting for its
            // answer.
            input.setText("")
        }

        /** Send the report typed in the report dialog; an empty one is not sent. */
        @JvmStatic
        fun onSendReportClick(input: EditText, activity: MessagesActivity, listenerId: String, view: View?) {
            if (input.textEmpty) return
            // The dialog is not dismissed here and its text is kept.
            activity.mainViewModel.sendReport(SendReportModel(listenerId, getUserFromSharedPref(activity), input.text.toString().trim()))
        }

        /** End chat confirmed. */
        @JvmStatic
        fun onEndChatConfirmClick(dialog: Dialog, activity: MessagesActivity, view: View?) {
            // Only the user's id from shared preferences goes with the disconnect request; the
            // dialog argument is not used here.
            activity.mainViewModel.disconnectChat(getUserFromSharedPref(activity))
        }

        /** Calls not available: understood. */
        @JvmStatic
        fun onCallNotSupportedOkClick(dialog: Dialog, activity: MessagesActivity, view: View?) {
            dialog.dismiss()
        }

        /** Submit the review: the stars and the text of the review sheet. */
        @JvmStatic
        fun onSubmitReviewClick(dialog: Dialog, activity: MessagesActivity, view: View?) {
            // RatingBar.rating is a Float, so toString sends four stars as "4.0".
            val rating = dialog.findViewById<RatingBar>(R.id.review_rating_bar).rating
            val review = dialog.findViewById<EditText>(R.id.review_input).text.toString().trim()
            activity.mainViewModel.addReview(rating.toString(), review, getUserFromSharedPref(activity), activity.listenerId)
        }

        /** Listener on a call: understood. */
        @JvmStatic
        fun onCallBusyOkClick(dialog: Dialog, activity: MessagesActivity, view: View?) {
            dialog.dismiss()
        }

        /** End chat not confirmed. */
        @JvmStatic
        fun onEndChatCancelClick(dialog: Dialog, view: View?) {
            dialog.dismiss()
        }

        /** Report cancelled. */
        @JvmStatic
        fun onReportCancelClick(dialog: Dialog, view: View?) {
            dialog.dismiss()
        }
    }
}
