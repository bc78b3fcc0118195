/*
 * Shows the signed-in user's wallet amount and transaction list. The stored user id is read from
 * shared preferences and passed to two view-model requests, one for the user and one for the
 * transactions. Each result is observed with a handler: transaction results go to the list adapter
 * and the user result goes to this activity. The adapter is set on the RecyclerView before the
 * observers are registered.
 */
package com.sollerio.trustthread.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapters.TransactionAdapter
import app.listeners.ClickHandler
import app.ui.FunctionObserver
import app.ui.UiResultHandler
import com.sollerio.trustthread.R
import com.sollerio.trustthread.utils.getUserFromSharedPref
import com.sollerio.trustthread.viewmodels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.sollerio.trustthread.databinding.ActivityTransactionBinding
import app.ui.TransactionActivityBase

@AndroidEntryPoint
class TransactionActivity : TransactionActivityBase(){

    private val viewModel by viewModels<MainViewModel>()

    lateinit var binding: ActivityTransactionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_transaction, null, false)

        // Every required child view has to be present in the inflated layout
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        findRequiredView<ConstraintLayout>(R.id.top_bar)
        val backButton = findRequiredView<ImageView>(R.id.back_button)
        val root = view as ConstraintLayout
        // The list and the wallet amount view are kept in the binding along with the back button;
        // the title and other texts are only checked for presence.
        val transactionList = findRequiredView<RecyclerView>(R.id.recycler_view)
        val walletAmount = findRequiredView<TextView>(R.id.wallet_amount_text)
        findRequiredView<TextView>(R.id.title_text)
        findRequiredView<TextView>(R.id.transaction_text_1)
        findRequiredView<TextView>(R.id.transaction_text_2)
        findRequiredView<TextView>(R.id.transaction_text_3)
        binding = ActivityTransactionBinding(root, backButton, transactionList, walletAmount, 2)
        setContentView(binding.root)

        // The id is read again for the transactions request below, so both requests get the same
        // stored value unless preferences change in between.
        viewModel.getUserById(getUserFromSharedPref(this))

        val transactionAdapter = TransactionAdapter()
        (binding.transactionList as RecyclerView).run {
            // LinearLayoutManager built from a context alone lays items out vertically, giving a
            // single scrolling column.
            layoutManager = LinearLayoutManager(this@TransactionActivity)
            adapter = transactionAdapter
        }

        viewModel.getTransactions(getUserFromSharedPref(this))

        binding.backButton.setOnClickListener(ClickHandler(this, 5))

        // observe ties each observer to this activity's lifecycle, so handlers run only while it
        // is at least started and are removed when it is destroyed.
        viewModel.getTransactions.observe(this, FunctionObserver(1, UiResultHandler(transactionAdapter, 3)))
        viewModel.getUserById.observe(this, FunctionObserver(1, UiResultHandler(this, 4)))
    }
}
