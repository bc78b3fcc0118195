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
        // Inflated with no parent; setContentView below attaches it.
        val view = layoutInflater.inflate(2131558447, null, false)

        // Every required child view has to be present in the inflated layout
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every lookup, kept or not, throws if its view is absent, so a mismatched layout fails on
        // creation.
        findRequiredView<ConstraintLayout>(2131361995)
        val backButton = findRequiredView<ImageView>(2131362185)
        // The layout root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        val transactionList = findRequiredView<RecyclerView>(2131362483)
        val textView = findRequiredView<TextView>(2131362613)
        findRequiredView<TextView>(2131362622)
        findRequiredView<TextView>(2131362624)
        findRequiredView<TextView>(2131362625)
        findRequiredView<TextView>(2131362629)
        binding = ActivityTransactionBinding(root, backButton, transactionList, textView, 2)
        setContentView(binding.root as ConstraintLayout)

        // The stored user is read separately for each of the two requests rather than once.
        viewModel.getUserById(getUserFromSharedPref(this))

        // Layout manager and adapter are in place before any result can be handed to
        // transactionAdapter.
        val transactionAdapter = TransactionAdapter()
        (binding.transactionList as RecyclerView).run {
            layoutManager = LinearLayoutManager(this@TransactionActivity)
            adapter = transactionAdapter
        }

        viewModel.getTransactions(getUserFromSharedPref(this))

        (binding.backButton as ImageView).setOnClickListener(ClickHandler(this, 5))

        // Both observers follow this activity's lifecycle. LiveData delivers its latest value once
        // the observer is active, so results posted before registration still arrive.
        viewModel.getTransactions.observe(this, FunctionObserver(1, UiResultHandler(transactionAdapter, 3)))
        viewModel.getUserById.observe(this, FunctionObserver(1, UiResultHandler(this, 4)))
    }
}
