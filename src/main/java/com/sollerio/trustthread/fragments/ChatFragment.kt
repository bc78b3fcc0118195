/*
 * Shows a user's chat history in a list fed from two sources: a view-model request for past
 * listeners, and a live web socket opened for the stored user id. onCreateView opens the socket
 * first, because the socket's listener is what the second observer watches. It then wires both
 * observers to the same adapter, so whichever emits later replaces the shown list. Each observer
 * shows the progress bar on every emission and hides it on success or error. onDestroyView closes
 * the socket, so the connection opened with the view does not outlive it.
 */
package com.sollerio.trustthread.fragments

import app.adapters.ChatHistoryAdapter
import app.di.ActiveListenerObserver
import app.di.HiltChatFragmentBase
import app.ui.UiResultHandler
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.utils.errorCode
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.Toast
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollerio.trustthread.databinding.FragmentChatBinding
import com.sollerio.trustthread.R
import com.sollerio.trustthread.models.GetChatHistoryModel
import com.sollerio.trustthread.utils.Constants
import com.sollerio.trustthread.utils.Resource
import com.sollerio.trustthread.utils.getUserFromSharedPref
import com.sollerio.trustthread.viewmodels.MainViewModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import sockets.ChatWebSocketListener

@Keep
@AndroidEntryPoint
class ChatFragment : HiltChatFragmentBase() {
    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: FragmentChatBinding
    val mainViewModel: MainViewModel by viewModels()
    private lateinit var listener: ChatWebSocketListener
    private lateinit var socket: WebSocket

    var mGetChatHistoryModel: GetChatHistoryModel? = null
    /**
     * Parses a JSON array string element by element into models and keeps their order, so
     * "[{...},{...}]" gives a two-item list and "[]" gives an empty one. Input that is not an
     * array makes asJsonArray throw, and a JSON null element makes the !! below throw.
     */
    fun convertJsonToList(jsonString: String): List<GetChatHistoryModel> {
        val gson = Gson()
        val jsonArray = JsonParser.parseString(jsonString).asJsonArray
        val modelList = mutableListOf<GetChatHistoryModel>()
        for (jsonElement in jsonArray) {
            val model = gson.fromJson(jsonElement, GetChatHistoryModel::class.java)
            modelList.add(model!!)
        }
        return modelList
    }

    @SuppressLint("MissingInflatedId")
    fun showAnotherChatActiveCustomDialog() {
        // The dialog cannot be cancelled by back press or an outside touch, so the Yes button is
        // the only way shown here to close it.
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) // Hide title bar

        val view = LayoutInflater.from(requireContext()).inflate(R.layout.inflate_another_chat_active, null)
        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent) // Set transparent background
        dialog.setCancelable(false) // Disable dismiss on outside touch

        // Set click listeners
        view.findViewById<Button>(R.id.btYes).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Sets listener and socket, which are lateinit; nothing else assigns them.
     */
    private fun startWebSocket(userId: String) {
        val client = OkHttpClient()
        listener = ChatWebSocketListener()

        val request = Request.Builder()
            .url(Constants.WEBSOCKET_URL + "/getrealtimechathistoryforuser?userId=" + userId)
            .build()

        // newWebSocket returns at once and connects in the background; the listener receives the
        // socket's events and exposes the chatHistory feed that onCreateView observes.
        socket = client.newWebSocket(request, listener)
        // ExecutorService.shutdown lets the already-queued connect run but refuses new tasks, so
        // this client cannot start further calls; each startWebSocket call builds its own client.
        client.dispatcher().executorService().shutdown()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatBinding.inflate(layoutInflater, container, false)

        // Must run before the chatHistory observer below, which reads the lateinit listener this
        // call assigns.
        startWebSocket(getUserFromSharedPref(requireContext()))
        val adapter = ChatHistoryAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // Requests the past-listener list; its states arrive through the getPastListeners observer
        // below.
        mainViewModel.getPastListeners(getUserFromSharedPref(requireContext()))
        adapter.setOnItemClickListener(UiResultHandler(this, 6))


        // Runs in the view's lifecycle scope, so this observation is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ActiveListenerObserver(this@ChatFragment).observe()

        }
        mainViewModel.getPastListeners.observe(viewLifecycleOwner, Observer {
            // Shown on every emission; it is hidden again on Error or Success.
            binding.progressBar.visibility = View.VISIBLE
            when(it){
                is Resources.Loading ->{
                // Loading State
                }
                is Resources.Success ->{
                binding.progressBar.visibility = View.GONE
                // The null check also smart-casts it.data to non-null for the submit below.
                if (it.data != null){
                    // The payload is already the typed list and is submitted as it is.
                    adapter.differ.submitList(it.data)

                }
                }
                is Resources.Error ->{
                    binding.progressBar.visibility = View.GONE
                    // Code 1 gives Connection Error; 2 and every other code give Server Down.
                    if (it.errorCode == 1){
                        Toast.makeText(requireContext(), "Connection Error", Toast.LENGTH_SHORT).show()
                    }else if (it.errorCode == 2){
                        Toast.makeText(requireContext(), "Server Down", Toast.LENGTH_SHORT).show()
                    }else{
                        Toast.makeText(requireContext(), "Server Down", Toast.LENGTH_SHORT).show()
                    }

                }
            }
        })
        // This is the second feed into the same adapter: each successful socket message replaces
        // the list with the parsed history, overriding whatever the past-listener observer last
        // submitted.
        listener.chatHistory.observe(
            viewLifecycleOwner
        ) {
            binding.progressBar.visibility = View.VISIBLE
            when(it){
                is Resource.Loading ->{
                    // Loading State
                }
                is Resource.Success ->{
                    binding.progressBar.visibility = View.GONE
                    // Only payloads flagged success are shown; a null payload or success false
                    // leaves the list as it was, with the progress bar hidden.
                    if (it.data?.success == true){
                        // Unlike the typed list from the other feed, data.data here is a JSON
                        // array string, so it is parsed first.
                        adapter.differ.submitList(convertJsonToList(it.data.data))

                    }
                }
                is Resource.Error ->{
                    binding.progressBar.visibility = View.GONE
                    if (it.errorCode == 1){
                        Toast.makeText(requireContext(), "Connection Error", Toast.LENGTH_SHORT).show()
                    }else if (it.errorCode == 2){
                        Toast.makeText(requireContext(), "Server Down", Toast.LENGTH_SHORT).show()
                    }else{
                        Toast.makeText(requireContext(), "Server Down", Toast.LENGTH_SHORT).show()
                    }

                }
            }
        }
        return binding.root
    }

    /** The socket opened with this view closes with it. */
    override fun onDestroyView() {
        // 1000 is the WebSocket normal-closure code; socket is set only in onCreateView, so this
        // relies on that call having reached startWebSocket.
        socket.close(1000, null)
        super.onDestroyView()
    }

    companion object {
        /** Closes the "another chat is active" dialog (DialogDismissClickListener kind 5). */
        @JvmStatic
        fun dismissAnotherChatDialog(dialog: Dialog, view: View?) {
            dialog.dismiss()
        }
    }
}

