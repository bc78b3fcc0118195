/*
 * A single app-wide MutableSharedFlow with no replay, so a collector receives only strings emitted
 * after it starts collecting.
 */
package com.sollerio.trustthread.activities

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Status strings for the wallet screen ("onPaymentVerify" once a payment is verified), on which it
 * checks its current order. The checkout's callback reaches the screen directly
 * (WalletActivity.onPaymentVerify), so nothing in this build sends here.
 */
object CurrentStatus {
    val status = MutableSharedFlow<String>()
}
