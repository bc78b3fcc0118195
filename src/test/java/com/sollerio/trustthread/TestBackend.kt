package com.sollerio.trustthread

import backend.BackendServer

/** The backend stand-in, started once per test JVM on a free port; the app reads its address from the setting. */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer().also { System.setProperty("trustthread.server", it.start()) }
    }
}
