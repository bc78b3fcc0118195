package app.di

import com.sollerio.trustthread.models.GetAllListenersModel

/** What a listener row does when tapped (SimpleListenersAdapter). */
typealias ListenerClickHandler = (GetAllListenersModel) -> Unit
