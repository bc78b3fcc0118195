package com.sollerio.trustthread.activities

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Status strings that the running checkout announces to the wallet screen ("onPaymentVerify" once a
 * payment is verified); the wallet then checks its current order.
 */
object CurrentStatus {
    val status = MutableSharedFlow<String>()
}
