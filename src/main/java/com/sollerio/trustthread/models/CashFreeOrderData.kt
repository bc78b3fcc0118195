package com.sollerio.trustthread.models

/** The order that `createorderid` returns: the same fields as [DataXXXXX]. */
typealias CashFreeOrderData = DataXXXXX
