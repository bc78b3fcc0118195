/*
 * Wraps CashFreeOrderData together with a message string and a boolean status flag.
 */
package com.sollerio.trustthread.models

data class GetCashFreeOrder(val data: CashFreeOrderData, val message: String, val status: Boolean)
