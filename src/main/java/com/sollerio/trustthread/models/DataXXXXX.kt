/*
 * Pairs an order id with a payment session id as one immutable value.
 */
package com.sollerio.trustthread.models

data class DataXXXXX(
    val orderId: String,
    val paymentSessionId: String
)
