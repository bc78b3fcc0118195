package com.sollerio.trustthread.models

/** A transaction row, as `getusertransactions` returns it. */
typealias TransactionModelClass = GetTransactionsModel
