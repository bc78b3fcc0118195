package app.coroutines

import kotlin.coroutines.Continuation

@JvmField
val emptyContext: ContextHolder = ContextHolder(null, null, null)

@JvmField
var cachedContext: ContextHolder? = null

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun boxInteger(value: Int): java.lang.Integer {
    return java.lang.Integer(value)
}

// Receives a suspended frame; apart from rejecting null it does nothing.
fun requireFrame(frame: Continuation<*>) {
}
